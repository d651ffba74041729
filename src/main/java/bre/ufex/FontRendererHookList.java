package bre.ufex;

import java.util.ArrayList;
import java.util.List;

/**
 * Visits the hook of every font renderer, in the order they were made; CommandUfex numbers the
 * renderers by the same order.
 */
public abstract class FontRendererHookList {

	static final List<FontRendererHook> hooks = new ArrayList<>();

	/**
	 * @return false to stop the visit
	 */
	public abstract boolean process(FontRendererHook fontRendererHook);

	public void executeAll() {
		for (FontRendererHook fontRendererHook : hooks) {
			if (!process(fontRendererHook)) {
				break;
			}
		}
	}

	public static int size() {
		return hooks.size();
	}

	public static FontRendererHook get(int index) {
		return hooks.get(index);
	}
}
