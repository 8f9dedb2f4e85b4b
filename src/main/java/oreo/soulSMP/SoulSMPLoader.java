/*
 * Paper plugin loader that adds nothing to the plugin classpath.
 */
package oreo.soulSMP;

import io.papermc.paper.plugin.loader.PluginClasspathBuilder;
import io.papermc.paper.plugin.loader.PluginLoader;

class SoulSMPLoader implements PluginLoader {
    public void classloader(PluginClasspathBuilder classpathBuilder) {}
}
