/*
 * Fixed set of groups a module is assigned when it is constructed.
 */
package com.telmevex.module;

public enum Category {
    COMBAT,
    MISC,
    RENDER,
    VISUAL,
    DONUT,
    CLIENT
}
