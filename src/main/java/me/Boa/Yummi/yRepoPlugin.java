/*
 * Looks up one plugin by name across remote repository files. Each repo is downloaded to
 * plugins/Yummi/REPO.temp, and its first line is logged. The lines after it are then scanned for
 * one whose first @-separated field matches the name, ignoring case. That line's fields fill the
 * version, URL, type and build range read by the getters. getFailed is true when no repo gave a
 * match.
 */
package me.Boa.Yummi;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class yRepoPlugin {
	
	private String name;
	private String version;
	private String URL;
	private String type;
	private String bukkitminbuild;
	private String bukkitmaxbuild;
	private String sa1;
	private String sa2;
	private boolean isFailed;
	private yDownload Downloader;
	private yLogger log;
	
	public yRepoPlugin(String pluginName, String[] Repos, yDownload Downloader, yLogger log) {
		this.name = pluginName;
		this.Downloader = Downloader;
		this.log = log;
		this.sa2 = "1";
		this.sa1 = this.sa2;
		boolean GotResult = false;
		
		File tLocalRepo = new File("plugins/Yummi/REPO.temp"); 
		FileInputStream fstream = null;
		DataInputStream in = new DataInputStream(fstream);
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		
		int i = 0;
		// At most 50 entries are tried, and the search stops at the first empty one, so an array
		// shorter than 50 must contain an empty string before its end.
		while (i < 50 && !Repos[i].isEmpty()) {
			if (GotResult) {
				log.Output("Result found... stopping search", "", true);
				break;
			}
			try {
				if(tLocalRepo.exists()) {
					tLocalRepo.delete();
				}
				// The temp file was deleted just above, so if nothing was downloaded the open
				// below throws and the outer catch reports this repo as failed.
				if (Downloader.getFile(Repos[i], tLocalRepo.toString())) {
					log.Output("Retrieved Repo from " + Repos[i], "", true);
				}
				
				try {
					fstream = new FileInputStream(tLocalRepo.toString());
					in = new DataInputStream(fstream);
					br = new BufferedReader(new InputStreamReader(in));
					// first line of the repository file
		        	String comment = br.readLine();
					log.Output(comment, "", true);
				}
				catch (Exception e) {
					log.Output("Could not read data from REPO!", "", true);
					log.Output("[Error] " + e.getMessage(), "", true);
					throw e;
				}
				
				String strLine;
				while ((strLine = br.readLine()) != null && GotResult == false) {
					if (strLine.startsWith("#")) { log.Output(strLine, "", true); }
					else {
						try {
							String[] temp = strLine.split("@");
							if (temp[0].compareToIgnoreCase(pluginName) == 0) {
								log.Output("Found plugin " + temp[0] + " in repository.", "", true);
								this.name = temp[0];
								this.version = temp[1];
								this.URL = temp[2];
								this.type = temp[3];
								this.bukkitminbuild = temp[4];
								this.bukkitmaxbuild = temp[5];
								GotResult = true;
								log.Output("Retrieved information about " + this.name, "", true);
							}
						}
						catch (Exception e) {
							log.Output("Could not parse " + strLine, "", true);
							log.Output("[Error] " + e.getMessage(), "", true);
						}
					}
				}
				br.close();
			}
			catch (Exception f) {
				this.isFailed = true;
				log.Output("Failed to read repository " + i, "", true);
				log.Output("[Error] " + f.getMessage(), "", true);
			}
			i++;
		}
		// This replaces any isFailed set in the catch, so the result depends only on whether some
		// repo gave a match.
		this.isFailed = !GotResult;
	}

	public String getName() {
		return this.name;
	}
	
	public String getURL() {
		return this.URL;
	}
	
	public String getVersion() {
		return this.version;
	}
	
	public String getType() {
		return this.type;
	}
	
	public String getCBMinBuild() {
		return this.bukkitminbuild;
	}
	
	public String getCBMaxBuild() {
		return this.bukkitmaxbuild;
	}
	
	
	public boolean getFailed() {
		return this.isFailed;
	}
}
