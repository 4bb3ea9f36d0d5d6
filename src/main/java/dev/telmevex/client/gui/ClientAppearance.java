/*
 * Static pass-through that answers each appearance query (glass flag, colours, font id) from the
 * shared TELMEVEX_PLUS instance taken from ClientModules, so callers read its current values on
 * every call.
 */
package dev.telmevex.client.gui;

import dev.telmevex.client.client.ClientModules;
import dev.telmevex.client.client.TelmeVexPlus;

import net.minecraft.class_2960;

public final class ClientAppearance {
	public static final TelmeVexPlus TELMEVEX_PLUS = ClientModules.TELMEVEX_PLUS;

	private ClientAppearance() {
	}

	public static boolean liquidGlass() { return TELMEVEX_PLUS.liquidGlass(); }
	public static int accent() { return TELMEVEX_PLUS.accent(); }
	public static int panel() { return TELMEVEX_PLUS.panel(); }
	public static int header() { return TELMEVEX_PLUS.header(); }
	public static int row() { return TELMEVEX_PLUS.row(); }
	public static int rowHover() { return TELMEVEX_PLUS.rowHover(); }
	public static class_2960 font() { return TELMEVEX_PLUS.font(); }
}
