package a.a.a.a;

import cz.msebera.android.httpclient.message.BasicHeader;

/**
 * Stand-in for the HTTP client's Header under its shrunk name.
 */
public class e_2 extends BasicHeader {
    public e_2(String name, String value) {
        super(name, value);
    }
}
