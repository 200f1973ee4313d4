package net.handshake;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import app.core.LogListener;

/**
 * Paramètres envoyés à la radio, leur envoi, et la sortie des traces de l'application.
 */
public final class HandshakeProbe
{
    /**
     * Port UDP de paramétrage de la radio
     */
    private static final int PORT = 5005;

    /**
     * Délai d'attente de la réponse de la radio, en millisecondes
     */
    private static final int TIMEOUT = 2000;

    /**
     * Destinataire des traces
     */
    public static LogListener logSink;

    public String hostAddress;
    public short channelId;
    public short[] sessionPayload;
    public short deviceState;
    public short messageSubtype;
    public short timeoutSeconds;
    public short retryCount;
    public short maxPacketSize;
    public short[] modePayload;
    public short commandCode;
    public short[] deviceInfo;
    public short protocolVersion;
    public short commandArg;
    public short messageType;
    public short sessionKey;
    public short deviceMode;

    public static void log(int level, String message)
    {
        if (logSink != null)
        {
            logSink.logMessage(level, message);
        }
    }

    public static void logWithException(int level, String source, Exception exception, String method)
    {
        if (logSink != null)
        {
            logSink.logException(level, source, exception, method);
        }
    }

    public static void logError(String source, Exception exception, String method)
    {
        if (logSink != null)
        {
            logSink.logFailure(5, source, exception, method);
        }
    }

    /**
     * Valeur d'un tableau, 0 si la section n'a pas été renseignée
     */
    private static short at(short[] values, int index)
    {
        return values == null ? 0 : values[index];
    }

    /**
     * Trame de paramétrage, une valeur par octet
     */
    private byte[] datagram()
    {
        short[] values = { channelId, at(sessionPayload, 0), at(sessionPayload, 1), deviceState, messageSubtype,
            protocolVersion, timeoutSeconds, retryCount, maxPacketSize, commandArg, at(modePayload, 0),
            at(modePayload, 1), commandCode, messageType, at(deviceInfo, 0), at(deviceInfo, 1), at(deviceInfo, 2),
            at(deviceInfo, 3), sessionKey, deviceMode };
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++)
        {
            data[i] = (byte) values[i];
        }
        return data;
    }

    /**
     * Envoie les paramètres à la radio et attend qu'elle les renvoie.
     * 
     * @return true si la radio a renvoyé la même trame à temps
     */
    public boolean probeDevice()
    {
        byte[] data = datagram();
        try (DatagramSocket socket = new DatagramSocket())
        {
            socket.setSoTimeout(TIMEOUT);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(hostAddress), PORT));
            DatagramPacket answer = new DatagramPacket(new byte[data.length + 1], data.length + 1);
            socket.receive(answer);
            return Arrays.equals(data, Arrays.copyOf(answer.getData(), answer.getLength()));
        }
        catch (IOException e)
        {
            logWithException(4, HandshakeProbe.class.getName(), e, "probeDevice()");
            return false;
        }
    }
}
