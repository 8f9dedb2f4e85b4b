// Stand-in for Paper's PluginLoader.
package io.papermc.paper.plugin.loader;

public interface PluginLoader {

    void classloader(PluginClasspathBuilder classpathBuilder);
}
