/*
 * Stand-in for the radio device (not the real radio): a single-file program that listens for the
 * settings datagram on 127.0.0.1, prints each value it carries by name, and answers with the bytes
 * it received, as the radio does when it takes the settings.
 *
 * Usage: java stubs/RadioDevice.java [port]   (port 5005 by default)
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class RadioDevice {

    /** Name of each value of the 20-byte datagram, with the number of bytes it takes. */
    private static final Object[] LAYOUT = {
        "volume_pre_alerte", 1, "duree_cycle", 2, "canal_appel", 1, "zone_appel", 1,
        "perte_verticalite", 1, "pti_angle", 1, "pti_duree_avant_pre_alerte", 1, "pti_duree_pre_alerte", 1,
        "absence_mouvement", 1, "absence_mouvement_duree_avant_pre_alerte", 2, "absence_mouvement_duree_pre_alerte", 1,
        "gestion_gps", 1, "gps_entete", 1, "gps_indicatif_base", 3, "bouton_appel", 1, "duree_appui_bouton", 1 };

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5005;
        try (DatagramSocket socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"))) {
            System.out.println("Radio (stand-in) listening on 127.0.0.1:" + port);
            byte[] buffer = new byte[512];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                System.out.println("Datagram of " + packet.getLength() + " bytes from " + packet.getSocketAddress());
                int index = 0;
                for (int i = 0; i < LAYOUT.length && index < packet.getLength(); i += 2) {
                    long value = 0;
                    for (int n = 0; n < (Integer) LAYOUT[i + 1] && index < packet.getLength(); n++) {
                        value = (value << 8) | (buffer[index++] & 0xFF);
                    }
                    System.out.println("  " + LAYOUT[i] + " = " + value);
                }
                socket.send(new DatagramPacket(buffer, packet.getLength(), packet.getSocketAddress()));
            }
        }
    }
}
