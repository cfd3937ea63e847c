package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for libffmpeg's load-binary response handler under its shrunk name: a() on failure.
 */
public interface k {
    void a();
}
