/*
 * Holds the more-apps list in a static field; DialogHelper checks it for null.
 */
package com.fast.hdvideo.converter.app.cache;

import java.util.ArrayList;

public class SessionCache {
    public static ArrayList moreApps = null;
}
