// Stand-in for Minecraft 1.8.9's sound handler, not the game's code: a sound whose event its domain's sounds.json
// names plays until it is stopped.
package net.minecraft.client.audio;

import com.google.common.io.Resources;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;
import net.minecraft.util.ResourceLocation;

public class SoundHandler {
    public final List<ISound> playing = new CopyOnWriteArrayList<>();

    /**
     * Finds the event by a text search of the domain's sounds.json, where the real handler looks
     * it up among the loaded sound events.
     */
    public void func_147682_a(ISound sound) {
        ResourceLocation location = sound.func_147650_b();
        URL sounds = SoundHandler.class.getResource("/assets/" + location.func_110624_b() + "/sounds.json");
        try {
            if (sounds != null && Pattern.compile("\"" + Pattern.quote(location.func_110623_a()) + "\"\\s*:")
                    .matcher(Resources.toString(sounds, StandardCharsets.UTF_8)).find()) {
                playing.add(sound);
                return;
            }
        } catch (IOException ignored) {
        }
        System.out.println("Unable to play unknown soundEvent: " + location);
    }

    public void func_147683_b(ISound sound) {
        playing.remove(sound);
    }
}
