// Stand-in for the class-reloading agent's jar cache: opens the jar file that a resource URL
// names before its "!" and reads each entry's bytes and time from it.
package com.zeroturnaround.javarebel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.jar.JarFile;

import resource.JarResource;

public class SDKJarResourceCacheImpl implements JarResource.JarCacheFactory {

    @Override
    public JarResource.JarCache openCache(URL url) {
        String path = url.getPath();
        // "file:/x/a.jar!/p/Y.class" gives "file:/x/a.jar", whose path is the jar file.
        final String jarPath;
        try {
            jarPath = URLDecoder.decode(new URL(path.substring(0, path.indexOf('!'))).getPath().replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new JarResource.JarCache() {
            @Override
            public byte[] readEntry(String entryName) {
                try (JarFile jar = new JarFile(jarPath); InputStream in = jar.getInputStream(jar.getEntry(entryName))) {
                    return in.readAllBytes();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public long entryLastModified(String entryName) {
                try (JarFile jar = new JarFile(jarPath)) {
                    return jar.getEntry(entryName).getTime();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
