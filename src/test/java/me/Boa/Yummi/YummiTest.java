/*
 * Drives Yummi's onCommand as the console against the Bukkit stubs with real files. Before each
 * test it writes a one-byte jar and a repository list under target, points repos.txt at them,
 * deletes earlier downloads and enables Yummi through the shared plug-in manager. The tests then
 * check downloaded bytes or plug-in state.
 */
package me.Boa.Yummi;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.junit.Before;
import org.junit.Test;

public class YummiTest {
	/**
	 * A lambda suffices because CommandSender has one method here, and since it is not a Player,
	 * Yummi takes the console path.
	 */
	private final CommandSender console = () -> "CONSOLE";
	private final Yummi yummi = new Yummi();

	@Before
	public void enable() throws Exception {
		Files.write(Paths.get("target/A.jar"), "A".getBytes());
		// The record line embeds the file URI of target/A.jar, whose single byte the tests expect
		// to be downloaded.
		Files.write(Paths.get("target/repo.txt"), Arrays.asList("Test repo", "A@1@" + uri("A.jar") + "@jar@1@2"));
		new File("plugins/Yummi").mkdirs();
		// nothere.txt is never written, so the first listed repository cannot be read.
		Files.write(Paths.get("plugins/Yummi/repos.txt"), Arrays.asList(uri("nothere.txt"), uri("repo.txt")));
		// Downloads left by earlier tests are removed so each assertion sees a freshly written
		// file.
		new File("plugins/A.jar").delete();
		new File("plugins/update/A.jar").delete();
		Bukkit.getPluginManager().loadPlugin(yummi);
	}

	private String uri(String file) {
		return new File("target", file).toURI().toString();
	}

	private void type(String line) {
		// The Command argument is null because onCommand never reads it.
		yummi.onCommand(console, null, "yummi", line.split(" "));
	}

	@Test
	public void installDownloadsFoundPlugin() throws Exception {
		type("install A");
		assertArrayEquals("A".getBytes(), Files.readAllBytes(Paths.get("plugins/A.jar")));
	}

	@Test
	public void updateDownloadsIntoUpdateFolder() throws Exception {
		type("update A");
		assertArrayEquals("A".getBytes(), Files.readAllBytes(Paths.get("plugins/update/A.jar")));
	}

	@Test
	public void managesLoadedPlugins() throws Exception {
		Plugin a = new Plugin("A");
		// The manager is static, so A stays registered for the rest of the run.
		Bukkit.getPluginManager().loadPlugin(a);
		Files.write(Paths.get("plugins/A.jar"), "A".getBytes());
		type("disable A");
		assertFalse(a.isEnabled());
		type("reload A");
		assertTrue(a.isEnabled());
		type("disable A");
		type("enable A");
		assertTrue(a.isEnabled());
		type("enable Nope");
		type("remove A");
		// A name that leaves plugins must not delete target/A.jar, as the next check confirms.
		type("remove ../target/A");
		assertTrue(new File("target/A.jar").exists());
		// remove leaves A disabled as well as deleting plugins/A.jar.
		assertFalse(a.isEnabled());
		assertFalse(new File("plugins/A.jar").exists());
	}
}
