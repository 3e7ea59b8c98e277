package swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * Creates each colour and font once and hands the same one out on later calls.
 */
public class SWTResourceManager {

	private static Map<String, Color> cores = new HashMap<String, Color>();
	private static Map<String, Font> fontes = new HashMap<String, Font>();

	public static Color getColor(int r, int g, int b) {
		return cores.computeIfAbsent(r + "," + g + "," + b, chave -> new Color(Display.getCurrent(), r, g, b));
	}

	public static Font getFont(String name, int size, int style) {
		return fontes.computeIfAbsent(name + "|" + size + "|" + style,
				chave -> new Font(Display.getCurrent(), name, size, style));
	}
}
