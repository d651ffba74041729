/*
 * Registers the "showfont <page>" chat command, which opens a Swing dialog showing one page of the
 * rasterized font texture laid over a grid. The command checks the argument and
 * ModConfig.useOSFont before doing anything. showTexture then draws blue separator strips on a
 * black canvas and paints the page image on top, so cell borders show wherever the glyph image is
 * transparent.
 */
package bre.ufex;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class CommandShowTexture extends CommandBase {

	private final String COMMAND_NAME = "showfont";
	
	public static final CommandShowTexture INSTANCE = new CommandShowTexture();
	
	@Override
	public String func_71517_b() {
		return COMMAND_NAME;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "showfont <page num>";
	}
    
	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return true;
    }

    @Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
    	if (args.length == 1) {
    		// A page number has no fixed words to complete.
    		return Collections.emptyList();
    	} else {
    		return null;
    	}
    }

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
		// With useOSFont off or no argument, the command does nothing and prints nothing. A
		// non-numeric page makes Integer.parseInt throw NumberFormatException.
		if (args.length >= 1 && ModConfig.useOSFont) {
			int page = Integer.parseInt(args[0]);
			// Pages outside 0..255 are ignored without any message.
			if (page >= 0 && page < 256) {
				showTexture(page);
			}
		}
	}

	protected void showTexture(int page) {
		BufferedImage img = FontRasterizer.getInstance().getFontImage(page);
		
		BufferedImage newImg = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2 = newImg.createGraphics();
		
		final int elementSize = FontRasterizer.getInstance().getFontRes();
		final int borderSize = FontUtils.getBorderWidth(elementSize);
		// Half of each border lies on each side of a cell edge. With elementSize 16 and a border
		// of 2, zeroSideMargin is 1 and strips start at x = 17, 35, 53, one every 18 pixels.
		final int zeroSideMargin = borderSize / 2;
    	g2.setBackground(Color.BLACK);
    	g2.clearRect(0, 0, img.getWidth(), img.getHeight());
    	g2.setBackground(Color.BLUE);
    	g2.clearRect(0, 0, zeroSideMargin, img.getHeight());
    	g2.clearRect(0, 0, img.getWidth(), zeroSideMargin);
    	
    	// Each i places both a vertical and a horizontal strip, and the loop is bounded by the
    	// image width only.
    	for (int i = elementSize; i < img.getWidth(); i += elementSize + borderSize) {
        	g2.clearRect(i + zeroSideMargin, 0, borderSize, img.getHeight());
        	g2.clearRect(0, i + zeroSideMargin, img.getWidth(), borderSize);
    	}

    	// Drawn after the grid so the glyphs sit on top of it.
    	g2.drawImage(img, 0, 0, null);

    	g2.dispose();

    	Icon icon = new ImageIcon(newImg);
        JOptionPane.showMessageDialog(null, "type=" + img.getType(), "Unicode\u30c6\u30af\u30b9\u30c1\u30e3", JOptionPane.PLAIN_MESSAGE, icon);
	}
}
