package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for libffmpeg's execute response handler under its shrunk name, called on the main
 * looper: b_() start, c(line) each output line, b(output) success, a(output) failure, b() finish.
 */
public interface d {
    void b_();

    void c(String line);

    void b(String output);

    void a(String output);

    void b();
}
