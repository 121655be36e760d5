/*
 * Wraps Guava's Cache.get so callers can load a missing value without handling the checked
 * ExecutionException; the failure is printed and null is returned instead.
 */
package com.milelia.utils;

import com.google.common.cache.Cache;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class CacheUtils {
    public static <T, U> U get(Cache<T, U> cache, T key, Callable<? extends U> callable) {
        try {
            return cache.get(key, callable);
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }
}
