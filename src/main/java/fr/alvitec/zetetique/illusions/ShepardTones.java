/*
 * Plays a Shepard-tone illusion while a small window offers a quit button. Each pass of the
 * endless loop fills one buffer with six octave-spaced sine partials weighted by the amplitude
 * table. The buffer is written as 16-bit little-endian mono PCM at 44100 Hz, followed by a
 * one-second sleep. The base frequency then rises a semitone; after twelve steps it returns to 110
 * Hz.
 */
package fr.alvitec.zetetique.illusions;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ShepardTones {
	/**
	 * Semitone ratio 2^(1/12): twelve steps double the frequency.
	 */
	public static double K = Math.exp(Math.log(2) / 12);
	public static double FREQ = 44100.0;
	public static double A_NOTE = 110.0;

	/**
	 * Rows give the six octave weights for pitches 0 to 5; pitches 6 to 11 read rows and columns
	 * in reverse.
	 */
	private static final double amplitudes[][] =	{{0.55, 0.95, 4.20, 10.5, 4.20, 0.95},
													{0.60, 1.10, 4.85, 10.45,4.20, 0.90},
													{0.60, 1.20, 5.45, 10.25,3.25, 0.75},
													{0.60, 1.30, 6.10, 9.85, 2.80, 0.80},
													{0.65, 1.45, 6.80, 9.40, 2.45, 0.70},
													{0.65, 1.65, 7.50, 8.85, 2.10, 0.70}};

	/**
	 * Scales a sample in [-1, 1] to a signed short, low byte first, matching the non-big-endian
	 * format.
	 */
	private static void putByte(byte[] b, int offset, double val) {
		short s = (short) (val * 32767);
		
		b[offset+1] = (byte)(s>>8);
		b[offset+0] = (byte) (s & 0xff);
	}

	public static void main(String[] args) throws LineUnavailableException,
			InterruptedException {
		JFrame f = new JFrame("Shepard's tones - http://science-demos.example");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container p = f.getContentPane();
		p.add(new JLabel(" Ce programme présente une illusion sonore. N'oubliez pas d'allumer vos enceintes. "));
		JButton button = new JButton("Quitter");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		p.add(button, BorderLayout.EAST);
		f.pack();
		f.setVisible(true);
		
		AudioFormat fmt = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100f, 16, 1, 2, 44100f, false);
		DataLine.Info info = new DataLine.Info(SourceDataLine.class, fmt);
		SourceDataLine line = (SourceDataLine) AudioSystem.getLine(info);
		line.open(fmt);
		line.start();
		// 22050 bytes hold 11025 two-byte samples, a quarter second of sound.
		byte[] b = new byte[44100 / 2];

		double baseNote = A_NOTE;
		int pitch = 0;
		while (true) {
			// j restarts at zero, so each tone begins at zero phase.
			for (int j = 0; j < b.length / 2; j++) {
				double note = baseNote, value = 0;
				for (int i = 0; i < 6; i++) {
					if (pitch < 6) 
						value += amplitudes[pitch][i] * Math.sin(j * (2 * Math.PI * note) / FREQ) / 50;
					else
						value += amplitudes[11-pitch][5-i] * Math.sin(j * (2 * Math.PI * note) / FREQ) / 50;
					// Partials run from the base note up to 32 times it, 3520 Hz at 110 Hz.
					note *= 2;
				}
				putByte(b, 2 * j, value);
			}
			line.write(b, 0, b.length);
			Thread.sleep(1000);
			// The last step is about 207.65 Hz, 110·K^11, before the reset.
			if (pitch < 11) {
				baseNote *= K;
				pitch++;
			} else {
				baseNote = A_NOTE;
				pitch = 0;
			}			
		}
	}
}
