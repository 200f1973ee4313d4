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

    public String ip;
    public short preAlertVolume;
    public short[] cycleDuration;
    public short callChannel;
    public short callZone;
    public short ptiAngle;
    public short ptiDelayBeforePreAlert;
    public short ptiPreAlertDuration;
    public short[] noMovementDelayBeforePreAlert;
    public short noMovementPreAlertDuration;
    public short[] gpsBaseCallsign;
    public short ptiMode;
    public short noMovementMode;
    public short gpsMode;
    public short callButton;
    public short buttonPressDuration;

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
        short[] values = { preAlertVolume, at(cycleDuration, 0), at(cycleDuration, 1), callChannel, callZone,
            ptiMode, ptiAngle, ptiDelayBeforePreAlert, ptiPreAlertDuration, noMovementMode,
            at(noMovementDelayBeforePreAlert, 0), at(noMovementDelayBeforePreAlert, 1), noMovementPreAlertDuration,
            gpsMode, at(gpsBaseCallsign, 0), at(gpsBaseCallsign, 1), at(gpsBaseCallsign, 2), at(gpsBaseCallsign, 3),
            callButton, buttonPressDuration };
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
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), PORT));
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
