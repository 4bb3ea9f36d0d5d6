/*
 * Immutable yaw and pitch pair, compared by value as a record.
 */
package com.telmevex.utils.rotation;

public record Rotation(double yaw, double pitch) {
}
