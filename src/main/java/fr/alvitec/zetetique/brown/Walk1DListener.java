/*
 * Draws one 600-step walk onto MyPanel's shared image as vertical bars from the axis, then adds
 * the axes, labels and an average, and repaints.
 */
package fr.alvitec.zetetique.brown;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import fr.alvitec.zetetique.brown.Brown1D.MyPanel;

final class Walk1DListener implements ActionListener {
	final MyPanel panel;
	Walk1DListener(MyPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) {
		Graphics g = MyPanel.image.getGraphics();
		g.setColor(new Color(MyPanel.rand.nextInt()));
		int n = 400;
		for(int i = 100; i < 700; i++) {
			// Each step adds -10 to 10, so n is 400 plus the running sum.
			n += MyPanel.rand.nextInt(21) - 10;
			g.drawLine(i, 400, i, n);
		}
		g.setColor(Color.BLACK);
		g.drawLine(50, 400, 700, 400);
		g.drawLine(100, 200, 100, 600);
		g.setFont(new Font("Courier New", Font.PLAIN, 40));
		g.drawString("0", 75, 390);
		g.drawString("200", 25, 227);
		g.drawString("-200", 2, 600);
		g.drawString("600", 670, 435);
		// Shows (400 - n) / 600: the final displacement, counted upward, per step.
		g.drawString("moyenne=" + ((float)(400-n)) / 600f, 250, 200);
		panel.repaint();
	}
	
}
