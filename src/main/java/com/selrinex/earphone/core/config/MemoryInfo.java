package com.selrinex.earphone.core.config;

/**
 * Holds the heap limit, which is read once when the class loads and boxed as a Long.
 */
public class MemoryInfo {
    /**
     * The maximum amount of memory that the virtual machine will
     * attempt to use, measured in bytes.  If there is no inherent limit then
     * {@code Long.MAX_VALUE} will be returned.
     */
    public static final Long maxMemory = Runtime.getRuntime().maxMemory();
}
