package unnamed;

/** String concatenation of three parts. */
public final class ae0 {
    private ae0() {
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }
}
