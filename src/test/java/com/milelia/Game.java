package com.milelia;

import com.milelia.rendering.PopupWindowStore;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;

/**
 * The one game of the test run: the mod loaded by the stand-in's loader, its ads downloaded from a server on
 * localhost (the list has a comment, an entry that answers 404, one that is no image and the two ads of stubs/ads),
 * then a delay long enough that the timer stays out of the other tests. PopupTest runs first
 * (junit-platform.properties): its timer test needs the first interval the mod picks.
 */
final class Game {
    static final String base;
    static final Minecraft mc;
    static final File config;
    /** config/popup.cfg as preinit left it. */
    static final String firstConfig;

    static {
        try {
            base = AdServer.start();
            System.setProperty("popup.adList", base + "list");
            File dir = Files.createTempDirectory("popup").toFile();
            mc = Main.start(dir, Popup.class.getName());
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().equals("Popup Downloader")) thread.join();
            }
            config = new File(dir, "config/popup.cfg");
            firstConfig = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
            setDelay("10m-20m");
            // A first frame for the GUI scale, with no player, so that the timer test picks the first interval.
            EntityPlayerSP player = mc.field_71439_g;
            mc.field_71439_g = null;
            Main.tick();
            mc.field_71439_g = player;
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Edits the delay in the config file and has the mod reload it. */
    static void setDelay(String delay) throws IOException {
        Files.write(config.toPath(), firstConfig.replace("1s-20s", delay).getBytes(StandardCharsets.UTF_8));
        Main.console("/popup reload");
    }

    static String lastChat() {
        List<String> history = mc.field_71456_v.func_146158_b().history;
        return history.get(history.size() - 1);
    }

    /** The lines of the last frame that start with the prefix. */
    static List<String> drawn(String prefix) {
        return mc.frame.stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
    }

    /** The numbers of a frame line from "at" on: left, top, right, bottom. */
    static int[] box(String line) {
        String[] numbers = line.substring(line.lastIndexOf(" at ") + 4).split(",| to | ");
        return new int[] {Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]), Integer.parseInt(numbers[3])};
    }

    /** Clears the ads, then types /popup until one of exactly the class stands alone, and draws a frame. */
    static <T> T newAd(Class<T> type) {
        do {
            Main.console("/popup clear");
            Main.console("/popup");
        } while (PopupWindowStore.activeWindows.get(0).getClass() != type);
        Main.tick();
        return type.cast(PopupWindowStore.activeWindows.get(0));
    }

    /** The ad list and ads on localhost, apart from Game: a handler in Game would wait for Game's initialisation. */
    private static final class AdServer {
        static String start() throws IOException {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            String url = "http://localhost:" + server.getAddress().getPort() + "/";
            server.createContext("/", exchange -> {
                String name = exchange.getRequestURI().getPath().substring(1);
                Path ad = Paths.get("stubs/ads", name);
                byte[] body = name.equals("list") ? ("# ads\n" + url + "gone.png\n" + url + "list\n" + url + "red.png\n" + url + "blue.png\n")
                        .getBytes(StandardCharsets.UTF_8) : Files.isRegularFile(ad) ? Files.readAllBytes(ad) : null;
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                }
            });
            server.start();
            return url;
        }
    }

    private Game() {
    }
}
