// Stand-in for Forge's configuration file, not Forge's code: string properties in lower-case categories.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Configuration {
    private final File file;
    /** category, then name, then value and comment */
    private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        // Unlike Forge, whose constructor loads the file, nothing is read until load is called.
        this.file = file;
    }

    public void load() {
        categories.clear();
        if (!file.isFile()) return;
        try {
            Map<String, String[]> category = null;
            String comment = "";
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), k -> new LinkedHashMap<>());
                } else if (category != null && line.startsWith("#")) {
                    comment = line.substring(1).trim();
                } else if (category != null && line.startsWith("S:") && line.contains("=")) {
                    // Only S: string lines are read; Forge also parses other property types and
                    // nested categories.
                    category.put(line.substring(2, line.indexOf('=')), new String[] {line.substring(line.indexOf('=') + 1), comment});
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        Map<String, String[]> properties = categories.computeIfAbsent(category.toLowerCase(Locale.ENGLISH), k -> new LinkedHashMap<>());
        String value = properties.containsKey(name) ? properties.get(name)[0] : defaultValue;
        // Forge adds the default to the stored comment; here the comment is kept as given.
        properties.put(name, new String[] {value, comment});
        return value;
    }

    public void save() {
        StringBuilder text = new StringBuilder("# Configuration file\n");
        categories.forEach((category, properties) -> {
            text.append("\n").append(category).append(" {\n");
            properties.forEach((name, property) -> text.append("    # ").append(property[1]).append("\n    S:")
                    .append(name).append("=").append(property[0]).append("\n"));
            text.append("}\n");
        });
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
