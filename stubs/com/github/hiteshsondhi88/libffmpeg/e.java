package com.github.hiteshsondhi88.libffmpeg;

import com.github.hiteshsondhi88.libffmpeg.a.a_2;
import com.github.hiteshsondhi88.libffmpeg.a.b_2;

/**
 * Stand-in for libffmpeg's FFmpegInterface under its shrunk name.
 */
public interface e {
    /** Loads the ffmpeg binary. */
    void a(k handler) throws b_2;

    /** Runs one ffmpeg command. */
    void a(String[] command, d handler) throws a_2;
}
