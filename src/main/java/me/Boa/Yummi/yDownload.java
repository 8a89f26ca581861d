/*
 * Downloads the bytes at a URL to a local path and reports whether the copy finished; the keywords
 * plugins, plugin and updates are first mapped to fixed folders, and any exception is printed and
 * yields false.
 */
package me.Boa.Yummi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.bukkit.Bukkit;

public class yDownload {
	public boolean getFile(String URL1, String Destination) {
		boolean result = false;
		if (Destination.equals("plugins")) {
			Destination = "/" + Destination;
		}		
		if (Destination.equals("plugin")) {
			Destination = "/plugins";
		}
		if (Destination.equals("updates")) {
			Destination = Bukkit.getUpdateFolder();
		}
		new File(Destination).mkdir();
		if(new File(Destination).exists()) {
			new File(Destination).delete();
		}
		try {
			BufferedInputStream in = new BufferedInputStream(new URL(URL1).openStream());
			FileOutputStream fos = new FileOutputStream(Destination);
			BufferedOutputStream bout = new BufferedOutputStream(fos,1024);
			byte[] data = new byte[1024];
			int x = 0;
			// Chunks are up to 1024 bytes, and only the x bytes actually read are written; read
			// returns -1 at end of stream, which ends the loop.
			while((x=in.read(data,0,1024))>=0) {
				bout.write(data,0,x);
			}
	        bout.close();
			in.close();
			result = true;
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
