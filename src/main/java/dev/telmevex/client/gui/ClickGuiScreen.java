/*
 * Shows one draggable panel per Category, each listing toggleable ModuleEntry rows with a search
 * field that filters them. The module list is static and filled once at class load, so every
 * instance shares it, while panel positions, scroll offsets, the filtered-list cache and the
 * toggle animation values belong to each instance. method_25426 lays out the panels once and
 * builds the search field. Rendering refreshes the filter cache from the query and then draws each
 * panel. The mouse handlers rebuild the same row geometry to hit-test: a header press starts a
 * drag, button 0 on a row toggles it, button 1 opens ModuleSettingsScreen, and the wheel scrolls.
 * Closing saves the config.
 */
package dev.telmevex.client.gui;

import dev.telmevex.client.config.ConfigManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_8030;

import org.lwjgl.glfw.GLFW;

public final class ClickGuiScreen extends class_437 {
	/**
	 * Upper bound only; method_25426 shrinks the width so all categories fit side by side, with a
	 * floor of 74.
	 */
	private static final int MAX_PANEL_W = 155;
	private static final int HEADER_H = 22;
	private static final int ROW_H = 19;
	private static final int GAP = 14;
	private static final int TEXT = 0xFFF5F5F8;
	private static final int MUTED = 0xFF989CAB;
	private static final int PANEL = 0xED171920;
	private static final int HEADER = 0xFF252832;
	private static final int ROW = 0xEF20232C;
	private static final int ROW_HOVER = 0xFF2A2D38;
	private static final int ACCENT = 0xFFFF6B9B;
	/**
	 * Filled only once, from ConfigManager.modules() in the static block, so modules added to that
	 * source afterwards never appear here.
	 */
	private static final List<ModuleEntry> modules = new ArrayList<>();
	static {
		seedModules();
	}

	private final Map<Category, PanelPosition> positions = new EnumMap<>(Category.class);
	private final Map<Category, Integer> scrollOffsets = new EnumMap<>(Category.class);
	private final Map<Category, List<ModuleEntry>> visibleCache = new EnumMap<>(Category.class);
	/**
	 * Keyed by identity, so each ModuleEntry keeps its own 0..1 toggle progress whatever its
	 * equals does.
	 */
	private final Map<ModuleEntry, Float> toggleAnimations = new IdentityHashMap<>();
	/**
	 * trim() strips a NUL character, so no real query can equal this value, and the first
	 * refreshVisibleCache call always rebuilds.
	 */
	private String cachedQuery = "\0";
	private class_342 search;
	/**
	 * Category whose header is being dragged, or null; set by a button-0 press on a header and
	 * cleared on any release.
	 */
	private Category dragging;
	private double dragOffsetX;
	private double dragOffsetY;
	/**
	 * Keeps the layout block to one run per instance, so later method_25426 calls keep dragged
	 * positions and only rebuild the search field.
	 */
	private boolean positioned;
	private int panelWidth = MAX_PANEL_W;
	private long lastAnimationFrame = System.nanoTime();
	/**
	 * Seconds since the previous render, capped at 0.05; it drives the toggle easing.
	 */
	private float animationDelta;

	public ClickGuiScreen(class_2561 title) {
		super(title);
	}

	private static void seedModules() {
		ConfigManager.modules().forEach(module -> modules.add(new ModuleEntry(module)));
	}

	@Override
	protected void method_25426() {
		if (!positioned) {
			int columns = Category.values().length;
			// Splits the width minus a 28 px margin and the gaps between columns. Example: with
			// four columns and a width of 700, (700 - 28 - 42) / 4 = 157, then 157 * 0.86 rounds
			// to 135, total = 582 and x = 59.
			int availableWidth = (field_22789 - 28 - (columns - 1) * GAP) / columns;
			panelWidth = Math.min(MAX_PANEL_W, Math.max(74, Math.round(availableWidth * 0.86f)));
			int total = columns * panelWidth + (columns - 1) * GAP;
			int x = Math.max(12, (field_22789 - total) / 2);
			Category[] categories = Category.values();
			int[][] savedPositions = new int[categories.length][];
			// Saved positions are used only if they pass all three checks below; otherwise every
			// panel falls back to the default row.
			boolean preserveSaved = true;
			for (int i = 0; i < categories.length; i++)
				savedPositions[i] = ConfigManager.clickGuiPosition(categories[i].name());
			// Check one: every saved y must be within HEADER_H of the first saved y.
			int firstSavedY = Integer.MIN_VALUE;
			for (int[] saved : savedPositions) {
				if (saved == null)
					continue;
				if (firstSavedY == Integer.MIN_VALUE)
					firstSavedY = saved[1];
				else if (Math.abs(saved[1] - firstSavedY) > HEADER_H)
					preserveSaved = false;
			}
			// Check two: no two saved headers, taken as panelWidth by HEADER_H boxes, may overlap.
			for (int i = 0; i < categories.length; i++)
				for (int j = i + 1; j < categories.length; j++) {
					int[] a = savedPositions[i], b = savedPositions[j];
					if (a != null && b != null && a[0] < b[0] + panelWidth && b[0] < a[0] + panelWidth && a[1] < b[1] + HEADER_H && b[1] < a[1] + HEADER_H)
						preserveSaved = false;
				}
			// Check three: each saved x must be within 10 px of its default column x at the
			// current width.
			for (int i = 0; i < categories.length; i++)
				if (savedPositions[i] != null && Math.abs(savedPositions[i][0] - (x + i * (panelWidth + GAP))) > 10)
					preserveSaved = false;
			for (int index = 0; index < categories.length; index++) {
				Category category = categories[index];
				int[] saved = preserveSaved ? savedPositions[index] : null;
				// index is always below columns, so col equals index.
				int col = index % columns;
				// Keeps a 4 px margin; the Math.max stops the upper bound falling below the lower
				// one on very narrow screens.
				int panelX = saved == null ? x + col * (panelWidth + GAP) : clamp(saved[0], 4, Math.max(4, field_22789 - panelWidth - 4));
				int defaultY = 38;
				int panelY = saved == null ? defaultY : clamp(saved[1], 30, Math.max(30, field_22790 - HEADER_H - 8));
				positions.put(category, new PanelPosition(panelX, panelY));
				// Writes back defaults too, so the config always holds the layout in use.
				ConfigManager.setClickGuiPosition(category.name(), panelX, panelY);
			}
			positioned = true;
		}

		// The field is recreated on every method_25426 call, so its text does not survive a
		// rebuild.
		search = new class_342(field_22793, field_22789 - 112, 8, 92, 13, class_2561.method_43470("Search"));
		search.method_47404(class_2561.method_43473());
		search.method_1880(40);
		search.method_1858(false);
		method_37063(search);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		long now = System.nanoTime();
		// The cap stops a long gap, such as the first frame after construction, from jumping the
		// animations in one step.
		animationDelta = Math.min(0.05f, (now - lastAnimationFrame) / 1_000_000_000f);
		lastAnimationFrame = now;
		// Normalised the same way as in the click and scroll handlers, so all of them hit the same
		// cache key.
		String query = search == null ? "" : search.method_1882().trim().toLowerCase(Locale.ROOT);
		refreshVisibleCache(query);
		renderAmbientAccents(context, now);
		for (Category category : Category.values())
			renderPanel(context, category, query, mouseX, mouseY);

		shaderRoundedRect(context, 10, 5, 104, 20, 10, withAlpha(ClientAppearance.header(), 205));
		SdfCircle.draw(context, 17f, 11f, 7f, withAlpha(ClientAppearance.accent(), 220));
		ClientFont.drawWithShadow(context, field_22793, "SampleClient", 29, 10, TEXT);
		int searchX = field_22789 - 118;
		shaderRoundedRect(context, searchX, 5, 108, 19, 9, 0xF51A2D4D);
		SdfCircle.draw(context, searchX + 7f, 10f, 8f, withAlpha(ClientAppearance.accent(), 225));
		// super runs after the panels so the search widget sits above them; the placeholder comes
		// after it so it shows on top of the empty field.
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		if (search.method_1882().isEmpty() && !search.method_25370())
			ClientFont.drawCenteredWithShadow(context, field_22793, "Search modules...", searchX + 57, 10, MUTED);
	}

	private void renderPanel(class_332 context, Category category, String query, int mouseX, int mouseY) {
		PanelPosition pos = positions.get(category);
		List<ModuleEntry> entries = visibleModules(category, query);
		// Room for at least one row even when empty, so the "Empty" label fits; the 6 px is
		// padding.
		int contentHeight = Math.max(1, entries.size()) * ROW_H + 6;
		// Capped at the space below the panel minus 10, but never under HEADER_H + 25. Example: 8
		// entries give content 158 and full 180; at y = 38 on a 600-high screen the cap is 552, so
		// the height is 180 and maxScroll is 0.
		int panelHeight = Math.min(HEADER_H + contentHeight, Math.max(HEADER_H + 25, field_22790 - pos.y - 10));
		int maxScroll = Math.max(0, contentHeight - (panelHeight - HEADER_H));
		// Stored offsets are clamped again because filtering can shrink the list below the old
		// offset.
		int scroll = Math.min(scrollOffsets.getOrDefault(category, 0), maxScroll);
		scrollOffsets.put(category, scroll);

		shadow(context, pos.x, pos.y, panelWidth, panelHeight, 19);
		shaderRoundedRect(context, pos.x - 2, pos.y - 2, panelWidth + 4, panelHeight + 4, 19, withAlpha(ClientAppearance.accent(), 42));
		// The body starts 16 px higher but is clipped to the area below the header, so only its
		// bottom corners look rounded; the header at the next call draws 38 tall, clipped to
		// HEADER_H, to hide its lower corners.
		shaderRoundedRect(context, pos.x, pos.y + HEADER_H - 16, panelWidth, panelHeight - HEADER_H + 16, 18, ClientAppearance.panel(),
			new class_8030(pos.x, pos.y + HEADER_H, panelWidth, panelHeight - HEADER_H));
		shaderRoundedRect(context, pos.x, pos.y, panelWidth, 38, 18, ClientAppearance.header(), new class_8030(pos.x, pos.y, panelWidth, HEADER_H));
		shaderRoundedRect(context, pos.x + 15, pos.y + HEADER_H - 2, panelWidth - 30, 2, 1, withAlpha(ClientAppearance.accent(), 180));
		// Oscillates between 0 and 1 about every 8.2 s, sliding the dot along the accent line.
		double shimmer = (Math.sin(System.nanoTime() / 1_300_000_000d) + 1d) * 0.5d;
		SdfCircle.draw(context, pos.x + 15 + (float) ((panelWidth - 30) * shimmer), pos.y + HEADER_H - 4f, 4f, withAlpha(ClientAppearance.accent(), 155));
		SdfCircle.draw(context, pos.x + 8f, pos.y + 6f, 6f, withAlpha(ClientAppearance.accent(), 48));
		SdfCircle.draw(context, pos.x + 9f, pos.y + 7f, 4f, withAlpha(ClientAppearance.accent(), 240));
		ClientFont.draw(context, field_22793, category.label(), pos.x + 17, pos.y + 7, TEXT, false);
		String count = Integer.toString(entries.size());
		int badgeW = Math.max(22, ClientFont.width(field_22793, count) + 10);
		shaderRoundedRect(context, pos.x + panelWidth - badgeW - 5, pos.y + 3, badgeW, 14, 7, withAlpha(ClientAppearance.accent(), 48));
		ClientFont.drawCenteredWithShadow(context, field_22793, count, pos.x + panelWidth - badgeW / 2 - 5, pos.y + 6, MUTED);
		if (entries.isEmpty()) {
			ClientFont.drawCenteredWithShadow(context, field_22793, "Empty", pos.x + panelWidth / 2, pos.y + HEADER_H + 9, MUTED);
			return;
		}

		int y = pos.y + HEADER_H + 4 - scroll;
		int viewportTop = pos.y + HEADER_H;
		int viewportBottom = pos.y + panelHeight;
		// Bounds the row area to the panel body; paired with method_44380 after the loop.
		context.method_44379(pos.x, pos.y + HEADER_H, pos.x + panelWidth, pos.y + panelHeight);
		for (ModuleEntry module : entries) {
			// Only rows fully inside the viewport are drawn, while y still advances for skipped
			// rows so later rows stay aligned.
			if (y >= viewportTop && y + ROW_H - 4 <= viewportBottom) {
				boolean hovered = inside(mouseX, mouseY, pos.x + 4, y, panelWidth - 8, ROW_H - 4);
				boolean enabled = module.enabled();
				// Frame-rate independent easing: after one second the remaining gap is 0.0001 of
				// the start. At 60 fps the delta is 1/60, giving an ease of about 0.142.
				float ease = 1f - (float) Math.pow(0.0001D, animationDelta);
				float toggleProgress = animate(toggleAnimations, module, enabled ? 1f : 0f, ease);
				int disabledRow = hovered ? ClientAppearance.rowHover() : ClientAppearance.row();
				int rowColor = blend(disabledRow, withAlpha(ClientAppearance.accent(), hovered ? 224 : 192), toggleProgress);
				shaderRoundedRect(context, pos.x + 3, y, panelWidth - 6, ROW_H - 3, 9, rowColor);
				int switchX = pos.x + panelWidth - 24;
				int switchY = y + 5;
				drawModuleName(context, module.name(), pos.x + 8, y, blend(TEXT, ClientAppearance.accent(), toggleProgress), switchX - pos.x - 12);
				shaderRoundedRect(context, switchX, switchY, 18, 9, 5, blend(0xFF344A6B, ClientAppearance.accent(), toggleProgress));
				float thumb = 6f;
				// The thumb centre slides 8 px, from switchX + 5 to switchX + 13; SdfCircle.draw
				// takes the top-left corner, hence the minus half size.
				float thumbCenterX = switchX + 5f + 8f * smoothStep(toggleProgress);
				SdfCircle.draw(context, thumbCenterX - thumb / 2f, switchY + 1.5f, thumb, 0xFFFFFFFF);
			}
			y += ROW_H;
		}
		context.method_44380();
	}

	/**
	 * Goes through the refresh so callers outside render still get a list matching this query.
	 */
	private List<ModuleEntry> visibleModules(Category category, String query) {
		refreshVisibleCache(query);
		return visibleCache.getOrDefault(category, List.of());
	}

	private void renderAmbientAccents(class_332 context, long now) {
		double phase = now / 4_000_000_000d;
		for (int i = 0; i < 3; i++) {
			double drift = (Math.sin(phase + i * 2.1d) + 1d) * 0.5d;
			// Three glows sit near 16%, 50% and 84% of the width, swaying 24 px sideways, while y
			// drifts between 22% and 80% of the height.
			float x = (float) (field_22789 * (0.16d + i * 0.34d) + Math.sin(phase * 0.7d + i) * 24d);
			float y = (float) (field_22790 * (0.22d + drift * 0.58d));
			int tint = withAlpha(ClientAppearance.accent(), 16);
			SdfCircle.draw(context, x - 18f, y - 18f, 36f, tint);
			SdfCircle.draw(context, x - 9f, y - 9f, 18f, withAlpha(ClientAppearance.accent(), 28));
			SdfCircle.draw(context, x - 2f, y - 2f, 4f, withAlpha(ClientAppearance.accent(), 90));
		}
	}

	private void refreshVisibleCache(String query) {
		// Rebuilds only when the query text changes; toggle state is not part of the cache.
		if (query.equals(cachedQuery))
			return;
		cachedQuery = query;
		visibleCache.clear();
		for (Category category : Category.values())
			visibleCache.put(category, new ArrayList<>());
		for (ModuleEntry module : modules) {
			// An empty query keeps every module; otherwise it is a lowercase substring match over
			// the name, a space and the description.
			if (!query.isEmpty() && !(module.name() + " " + module.description()).toLowerCase(Locale.ROOT).contains(query))
				continue;
			// Each module lands in exactly one category list, in seed order.
			visibleCache.get(module.category()).add(module);
		}
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		// Button index 1 on a visible row opens ModuleSettingsScreen with this screen as parent;
		// rows whose module() is null are skipped.
		if (click.method_74245() == 1) {
			String query = search.method_1882().trim().toLowerCase(Locale.ROOT);
			for (Category category : Category.values()) {
				PanelPosition pos = positions.get(category);
				List<ModuleEntry> visible = visibleModules(category, query);
				// A row counts only below the header bottom and above this bottom, so rows
				// scrolled out of view are not hit.
				int panelBottom = Math.min(field_22790 - 10, pos.y + HEADER_H + Math.max(1, visible.size()) * ROW_H + 6);
				int y = pos.y + HEADER_H + 4 - scrollOffsets.getOrDefault(category, 0);
				for (ModuleEntry module : visible) {
					if (click.comp_4799() >= pos.y + HEADER_H && click.comp_4799() <= panelBottom
						&& inside(click.comp_4798(), click.comp_4799(), pos.x + 4, y, panelWidth - 8, ROW_H - 4)
						&& module.module() != null) {
						field_22787.method_1507(new ModuleSettingsScreen(this, module.module()));
						return true;
					}
					y += ROW_H;
				}
			}
		}

		// Headers are tested before rows, category by category, so with overlapping panels the
		// earlier category wins.
		if (click.method_74245() == 0) {
			String query = search.method_1882().trim().toLowerCase(Locale.ROOT);
			for (Category category : Category.values()) {
				PanelPosition pos = positions.get(category);
				if (inside(click.comp_4798(), click.comp_4799(), pos.x, pos.y, panelWidth, HEADER_H)) {
					dragging = category;
					// Keeps the grab point under the cursor during the drag instead of snapping
					// the panel corner to it.
					dragOffsetX = click.comp_4798() - pos.x;
					dragOffsetY = click.comp_4799() - pos.y;
					return true;
				}
				List<ModuleEntry> visible = visibleModules(category, query);
				int panelBottom = Math.min(field_22790 - 10, pos.y + HEADER_H + Math.max(1, visible.size()) * ROW_H + 6);
				int y = pos.y + HEADER_H + 4 - scrollOffsets.getOrDefault(category, 0);
				for (ModuleEntry module : visible) {
					if (click.comp_4799() >= pos.y + HEADER_H && click.comp_4799() <= panelBottom
						&& inside(click.comp_4798(), click.comp_4799(), pos.x + 4, y, panelWidth - 8, ROW_H - 4)) {
						module.toggle();
						return true;
					}
					y += ROW_H;
				}
			}
		}
		return super.method_25402(click, doubled);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		for (Category category : Category.values()) {
			PanelPosition pos = positions.get(category);
			List<ModuleEntry> entries = visibleModules(category, search.method_1882().trim().toLowerCase(Locale.ROOT));
			int panelHeight = Math.min(HEADER_H + Math.max(1, entries.size()) * ROW_H + 6,
				Math.max(HEADER_H + 25, field_22790 - pos.y - 10));
			// Only the first panel under the cursor scrolls. One notch moves ROW_H pixels and a
			// positive amount scrolls up, so offset 0 with amount -1 becomes 19.
			if (inside(mouseX, mouseY, pos.x, pos.y, panelWidth, panelHeight)) {
				int max = Math.max(0, entries.size() * ROW_H + 6 - (panelHeight - HEADER_H));
				int next = scrollOffsets.getOrDefault(category, 0) - (int) Math.round(verticalAmount * ROW_H);
				scrollOffsets.put(category, clamp(next, 0, max));
				return true;
			}
		}
		return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
	}

	@Override
	public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
		if (dragging != null && click.method_74245() == 0) {
			PanelPosition pos = positions.get(dragging);
			// Uses the same margins as the layout; each drag move is written straight to
			// ConfigManager.
			pos.x = clamp((int) (click.comp_4798() - dragOffsetX), 4, Math.max(4, field_22789 - panelWidth - 4));
			pos.y = clamp((int) (click.comp_4799() - dragOffsetY), 30, Math.max(30, field_22790 - HEADER_H - 8));
			ConfigManager.setClickGuiPosition(dragging.name(), pos.x, pos.y);
			return true;
		}
		return super.method_25403(click, offsetX, offsetY);
	}

	@Override
	public boolean method_25406(class_11909 click) {
		// Cleared on a release of any button, not only button 0.
		dragging = null;
		return super.method_25406(click);
	}

	@Override
	public boolean method_25404(class_11908 input) {
		// Routes through method_25419 so closing with either key still saves.
		if (input.method_74231() || input.method_74228() == GLFW.GLFW_KEY_RIGHT_SHIFT) {
			method_25419();
			return true;
		}
		return super.method_25404(input);
	}

	@Override
	public void method_25419() {
		// Persists the positions written during layout and dragging.
		ConfigManager.save();
		super.method_25419();
	}

	public boolean method_25421() {
		return false;
	}

	private void drawModuleName(class_332 context, String text, int x, int rowY, int color, int maxWidth) {
		ClientFont.draw(context, field_22793, ClientFont.fit(field_22793, text, maxWidth), x, rowY + 5, color, false);
	}

	private static int clamp(int v, int min, int max) {
		return Math.max(min, Math.min(max, v));
	}

	private static boolean inside(double x, double y, int bx, int by, int bw, int bh) {
		return x >= bx && x <= bx + bw && y >= by && y <= by + bh;
	}

	private static float smoothStep(float value) {
		// Computes 3t^2 - 2t^3, easing the thumb at both ends: 0.25 maps to 0.15625 and 0.5 stays
		// 0.5.
		return value * value * (3f - 2f * value);
	}

	private static float animate(Map<ModuleEntry, Float> map, ModuleEntry key, float target, float speed) {
		// A key seen for the first time starts at its target, so rows show their state without
		// animating when the screen opens.
		float current = map.getOrDefault(key, target);
		current += (target - current) * speed;
		// Snaps when within 0.01, since the exponential approach would otherwise never settle.
		if (Math.abs(target - current) < 0.01f)
			current = target;
		map.put(key, current);
		return current;
	}

	/**
	 * Interpolates each ARGB channel on its own with t clamped to 0..1; 0xFF000000 to 0xFFFFFFFF
	 * at 0.5 gives 127 per colour channel, so 0xFF7F7F7F.
	 */
	private static int blend(int from, int to, float t) {
		t = Math.max(0f, Math.min(1f, t));
		int a = (int) (((from >>> 24) & 255) + ((((to >>> 24) & 255) - ((from >>> 24) & 255)) * t));
		int r = (int) (((from >>> 16) & 255) + ((((to >>> 16) & 255) - ((from >>> 16) & 255)) * t));
		int g = (int) (((from >>> 8) & 255) + ((((to >>> 8) & 255) - ((from >>> 8) & 255)) * t));
		int b = (int) ((from & 255) + (((to & 255) - (from & 255)) * t));
		return (a << 24) | (r << 16) | (g << 8) | b;
	}

	private static int withAlpha(int color, int alpha) {
		// Replaces the alpha byte, clamped to 0..255, and keeps the RGB bits.
		return (Math.max(0, Math.min(255, alpha)) << 24) | (color & 0x00FFFFFF);
	}

	private static void shadow(class_332 context, int x, int y, int w, int h, int r) {
		// Two translucent layers, with the outer one larger and fainter.
		roundedRect(context, x - 3, y - 2, w + 6, h + 7, r + 3, 0x18000000);
		roundedRect(context, x - 1, y - 1, w + 2, h + 4, r + 1, 0x32000000);
	}

	private static void roundedOutline(class_332 context, int x, int y, int w, int h, int r, int color) {
		context.method_25294(x + r, y, x + w - r, y + 1, color);
		context.method_25294(x + r, y + h - 1, x + w - r, y + h, color);
		context.method_25294(x, y + r, x + 1, y + h - r, color);
		context.method_25294(x + w - 1, y + r, x + w, y + h - r, color);
	}

	private static void shaderRoundedRect(class_332 context, int x, int y, int w, int h, int r, int color) {
		// Falls back to the fill-based roundedRect when SdfRoundedRect.draw returns false.
		if (!SdfRoundedRect.draw(context, x, y, w, h, r, color))
			roundedRect(context, x, y, w, h, r, color);
	}

	private static void shaderRoundedRect(class_332 context, int x, int y, int w, int h, int r, int color, class_8030 scissor) {
		if (!SdfRoundedRect.draw(context, x, y, w, h, r, color, scissor))
			roundedRect(context, x, y, w, h, r, color);
	}

	private static void roundedRect(class_332 context, int x, int y, int w, int h, int r, int color) {
		// The radius is clamped to between 1 and half the smaller side.
		r = Math.max(1, Math.min(r, Math.min(w, h) / 2));
		context.method_25294(x, y + r, x + w, y + h - r, color);
		int baseAlpha = (color >>> 24) & 255;
		for (int row = 0; row < r; row++) {
			double dy = r - row - 0.5d;
			// edge is the circle's horizontal inset at the row centre; the fractional part drives
			// the edge pixel's alpha, plus 0.15. Example: r = 4, row 1 gives dy = 2.5, edge ≈
			// 0.878, inset 1 and alpha ≈ 0.27 of base.
			double edge = r - Math.sqrt(Math.max(0d, r * r - dy * dy));
			int inset = (int) Math.ceil(edge);
			int alpha = (int) (baseAlpha * Math.max(0d, Math.min(1d, inset - edge + 0.15d)));
			int top = y + row;
			int bottom = y + h - row - 1;
			context.method_25294(x + inset, top, x + w - inset, top + 1, color);
			context.method_25294(x + inset, bottom, x + w - inset, bottom + 1, color);
			if (inset > 0 && alpha > 0) {
				int aa = withAlpha(color, alpha);
				context.method_25294(x + inset - 1, top, x + inset, top + 1, aa);
				context.method_25294(x + w - inset, top, x + w - inset + 1, top + 1, aa);
				context.method_25294(x + inset - 1, bottom, x + inset, bottom + 1, aa);
				context.method_25294(x + w - inset, bottom, x + w - inset + 1, bottom + 1, aa);
			}
		}
	}

	private static void roundedTopRect(class_332 context, int x, int y, int w, int h, int r, int color) {
		// Only the top corners are rounded here, so the radius may reach the full smaller side.
		r = Math.max(1, Math.min(r, Math.min(w, h)));
		context.method_25294(x, y + r, x + w, y + h, color);
		context.method_25294(x + r, y, x + w - r, y + r, color);
		for (int row = 0; row < r; row++) {
			double dy = r - row - 0.5d;
			int inset = (int) Math.ceil(r - Math.sqrt(Math.max(0d, r * r - dy * dy)));
			context.method_25294(x + inset, y + row, x + w - inset, y + row + 1, color);
		}
	}

	/**
	 * Mutable, so dragging updates the instance held in positions in place.
	 */
	private static final class PanelPosition {
		private int x;
		private int y;

		private PanelPosition(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}
}
