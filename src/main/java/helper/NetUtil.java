package helper;

/**
 * What a player type supports.
 */
public class NetUtil {

    /** Only the Exo player (type 2) has tunneling, its own http stack and buffer setting. */
    public static boolean isTunnelSupported(int player) {
        return player == 2;
    }
}
