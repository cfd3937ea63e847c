package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for libffmpeg's FFmpeg: runs this machine's ffmpeg (Debian's package ffmpeg) as a
 * process. The system property ffmpeg.binary names the binary, /usr/bin/ffmpeg by default.
 */
public class FFmpeg implements FFmpegInterface {
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean running;

    /**
     * context is unused here, unlike libffmpeg.
     */
    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    private static File binary() {
        return new File(System.getProperty("ffmpeg.binary", "/usr/bin/ffmpeg"));
    }

    @Override
    public void loadBinary(final LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        // A missing binary throws here, not an unsupported CPU; nothing is installed and onSuccess
        // is never sent, unlike libffmpeg, which copies its bundled binary and reports each
        // outcome.
        if (!binary().exists()) {
            throw new FFmpegNotSupportedException();
        }
        if (!binary().canExecute()) {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFailure();
                }
            });
        }
    }

    @Override
    public synchronized void execute(String[] command, final FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException {
        if (this.running) {
            throw new FFmpegCommandAlreadyRunningException();
        }
        this.running = true;
        final List<String> args = new ArrayList<>();
        args.add(binary().getPath());
        args.addAll(Arrays.asList(command));
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                boolean succeeded;
                try {
                    Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String shown = line;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(shown);
                            }
                        });
                    }
                    succeeded = process.waitFor() == 0;
                } catch (IOException | InterruptedException ex) {
                    output.append(ex);
                    succeeded = false;
                }
                final boolean success = succeeded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (FFmpeg.this) {
                            running = false;
                        }
                        if (success) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }
}
