package com.milelia.utils;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.milelia.mixins.IMinecraft;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

/**
 * Downloads a line-based list of image URLs and turns each URL into a ResourceLocation in the
 * popup domain. Each image is stored on disk as a PNG named after the MD5 hex of its URL, so it is
 * downloaded once and reused on later runs. Call init before getRandomAd, and check hasAds first,
 * because an empty list makes getRandomAd throw.
 */
public class TextureManager {
    /**
     * Filled only by init, one entry per URL that loaded successfully; it is not cleared, so
     * calling init twice adds duplicates.
     */
    private static final List<ResourceLocation> ads = Lists.newArrayList();

    /**
     * Memoizes the MD5 hex digest of each URL, using the platform default charset. It is built
     * without a size limit, so entries are never evicted.
     */
    private static final LoadingCache<String, String> hashes = CacheBuilder.newBuilder()
            .build(new CacheLoader<String, String>() {
                @Override
                public String load(@Nonnull String key) {
                    return Hashing.md5().hashString(key, Charset.defaultCharset()).toString();
                }
            });

    /**
     * Maps a hash to a single ResourceLocation, so repeated loads of one URL return the same
     * instance.
     */
    private static final Cache<String, ResourceLocation> resourceCache = CacheBuilder.newBuilder().build();

    /**
     * Evaluated when the class loads: the assets directory plus a popup subfolder.
     */
    private static final Path store = Paths.get(String.valueOf(((IMinecraft) Minecraft.func_71410_x()).getFileAssets()), "popup");

    public static void init() throws IOException {
        // The list URL can be overridden through the popup.adList system property; any failure to
        // open or read the list propagates out of init.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("popup.adList", "https://ads.example/popup/list/raw/")).openConnection();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines starting with # are skipped; any other line, blank ones included, is tried
                // as an image URL.
                if (!line.startsWith("#")) {
                    try {
                        // The lambda needs an effectively final copy, because line is reassigned
                        // on every loop iteration.
                        String finalLine = line;
                        System.out.println("Loading image...");
                        // An entry that fails to download or is no image is printed, and the loop moves on
                        // to the next line.
                        ads.add(load(line, () -> {
                            try {
                                HttpURLConnection urlConnection = (HttpURLConnection) new URL(finalLine).openConnection();
                                urlConnection.setRequestMethod("GET");
                                // Redirects are not followed, so only the listed URL itself is
                                // read.
                                urlConnection.setInstanceFollowRedirects(false);
                                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.135 Safari/537.36");
                                return urlConnection.getInputStream();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            // With a null stream, readImage ends in an IllegalArgumentException
                            // from ImageIO, which the catch below handles.
                            return null;
                        }));

                    } catch (IOException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static ResourceLocation getRandomAd() {
        return ads.get(RandomUtils.nextInt(ads.size()));
    }

    public static boolean hasAds() {
        return !ads.isEmpty();
    }

    /**
     * The supplier is called only when no cached file exists for this URL, so no connection is
     * opened for an image already on disk.
     */
    public static ResourceLocation load(String url, Supplier<InputStream> inputStream) throws IOException{
        return lazyCachedImage(url, ()->readImage(inputStream.get()));
    }
    public static ResourceLocation load(String url) throws IOException{
        return lazyCachedImage(url, ()->readImage(url));
    }

    /**
     * For example, a URL hashing to h is written to store/h once and yields
     * ResourceLocation("popup", h). Once the file exists, image is never called again, even across
     * runs. Parent directories are created first so that the write cannot fail on a missing
     * folder.
     */
    public static ResourceLocation lazyCachedImage(String url, Supplier<BufferedImage> image) throws IOException {
        String hash = getCached(url);
        Path path = store.resolve(hash);
        if (!Files.exists(path.getParent())) {
            Files.createDirectories(path.getParent());
        }
        if (!Files.exists(path)) {
            ImageIO.write(image.get(), "png", path.toFile());
        }
        return CacheUtils.get(resourceCache, hash, () -> new ResourceLocation("popup", hash));
    }

    /**
     * The stream is closed in every case. An IOException gives null, and ImageIO.read also returns
     * null when no reader can decode the data.
     */
    public static BufferedImage readImage(InputStream inputStream) {
        LogManager.getLogger().info("Fetching image from inputstream...");
        try (InputStream stream = inputStream) {
            return ImageIO.read(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BufferedImage readImage(String url) {
        try {
            return getImageFromURL(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The connection uses default settings, unlike the request built in init: redirects follow the
     * library default and no headers are set.
     */
    public static BufferedImage getImageFromURL(String url) throws IOException {
        try (InputStream inputStream = new URL(url).openConnection().getInputStream()) {
            return ImageIO.read(inputStream);
        }
    }

    /**
     * SneakyThrows lets the checked ExecutionException from LoadingCache.get propagate without
     * being declared.
     */
    @SneakyThrows
    private static String getCached(final String key) {
        return hashes.get(key);
    }
}
