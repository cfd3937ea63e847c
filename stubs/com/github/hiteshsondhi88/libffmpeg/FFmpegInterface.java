package com.github.hiteshsondhi88.libffmpeg;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

/**
 * Stand-in for libffmpeg's FFmpegInterface.
 */
public interface FFmpegInterface {
    void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException;

    /**
     * libffmpeg's also declares kill, timeout and version methods.
     */
    void execute(String[] command, FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException;
}
