/*
 * Supplies a JarCacheFactory whose openCache returns null for every URL.
 */
package resource;

import java.net.URL;

public final class NoopJarCacheFactory implements JarResource.JarCacheFactory {

    @Override
    public JarResource.JarCache openCache(URL url) {
        return null;
    }
}
