// Stand-in for Minecraft 1.8.9's start and client loop, not the game's code: loads the mods as Forge does, joins a
// world and runs 20 ticks a second, reading console lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.lwjgl.input.Mouse;

/**
 * Unlike the game's Main, which only reads launch options and starts the client, this one also
 * offers start, tick and console so that tests can drive the game step by step.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        boolean dir = args.length > 1 && args[0].equals("--gameDir");
        start(new File(dir ? args[1] : "run"), Arrays.copyOfRange(args, dir ? 2 : 0, args.length));
        Queue<String> typed = new ConcurrentLinkedQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) typed.add(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            typed.add("quit");
        }, "Console");
        console.setDaemon(true);
        console.start();
        while (true) {
            long next = System.currentTimeMillis() + 50;
            for (String line; (line = typed.poll()) != null; ) {
                if (!console(line)) return;
            }
            tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }

    /** Creates the game, loads the mods and joins a world at 0, 64, 0. */
    public static Minecraft start(File gameDir, String... mods) throws Exception {
        Minecraft mc = new Minecraft(gameDir);
        Object[] loaded = new Object[mods.length];
        for (int i = 0; i < mods.length; i++) {
            Class<?> modClass = Class.forName(mods[i]);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) throw new IllegalArgumentException(mods[i] + " carries no @Mod");
            System.out.println("Loading mod " + mod.modid() + " " + mod.version());
            loaded[i] = modClass.getConstructor().newInstance();
            handle(loaded[i], new FMLPreInitializationEvent(new File(gameDir, "config/" + mod.modid() + ".cfg")));
        }
        for (Object mod : loaded) handle(mod, new FMLInitializationEvent());
        // The player exists as soon as loading ends, while the real client has none until a world
        // is joined.
        mc.field_71439_g = new EntityPlayerSP();
        return mc;
    }

    private static void handle(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {event.getClass()})) {
                method.setAccessible(true);
                method.invoke(mod, event);
            }
        }
    }

    /** One tick: the tick events, then a frame; a click's button is up again after it. */
    public static void tick() {
        // A tick's events and one frame run together here; the real client renders frames on their
        // own schedule, apart from its ticks.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        Minecraft.func_71410_x().frame.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        Mouse.leftDown = false;
    }

    /** Runs one console line; false for quit. */
    public static boolean console(String line) {
        Minecraft mc = Minecraft.func_71410_x();
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            if (!ClientCommandHandler.instance.executeCommand(mc.field_71439_g, line)) {
                System.out.println("Unknown command. Try /help for a list of commands");
            }
        } else if (words[0].equals("click")) {
            int scale = new ScaledResolution(mc).func_78325_e();
            Mouse.x = Integer.parseInt(words[1]) * scale;
            Mouse.y = mc.field_71440_d - Integer.parseInt(words[2]) * scale;
            Mouse.leftDown = true;
        } else if (words[0].equals("tp")) {
            mc.field_71439_g.field_70165_t = Double.parseDouble(words[1]);
            mc.field_71439_g.field_70163_u = Double.parseDouble(words[2]);
            mc.field_71439_g.field_70161_v = Double.parseDouble(words[3]);
        } else if (words[0].equals("screen")) {
            mc.frame.forEach(System.out::println);
            for (ISound sound : mc.func_147118_V().playing) {
                System.out.println("sound " + sound.func_147650_b() + " at " + sound.func_147649_g() + "," + sound.func_147654_h() + "," + sound.func_147651_i());
            }
        } else {
            return !words[0].equals("quit");
        }
        return true;
    }
}
