/*
 * Builds the single SparkInstance after loading the module factories named in the class
 * annotation. init loads "<package>.<name>$Factory" for each entry through this class's loader,
 * instantiates it and adds it to the shared m_modules list, then creates the instance;
 * get_instance returns null until init has run.
 */
package com.spark.library;

import androidx.annotation.Keep;

import com.spark.player.ModuleFactory;
import com.spark.player.SparkInstance;

import dalvik.system.PathClassLoader;

import java.util.LinkedList;
import java.util.List;

@Modules(modules = {@ModuleEntry(name = "FloatingController"), @ModuleEntry(name = "ThumbnailsController"), @ModuleEntry(name="WatchNextController"), @ModuleEntry(name="PositionMemory")})
@Keep
public class SparkLoaderFactory {

    final static List<ModuleFactory> m_modules = new LinkedList<>();

    public static SparkInstance get_instance() {
        return InstanceHolder.instance;
    }

    // Synchronized, with a null check, so modules load only on the first call.
    public static synchronized void init() {
        if (InstanceHolder.instance == null) {
            String package_name = SparkLoaderFactory.class.getPackage().getName();
            ClassLoader classloader = SparkLoaderFactory.class.getClassLoader();
            // Takes the first annotation visible at runtime as the Modules list.
            Modules annotation = (Modules) SparkLoaderFactory.class.getAnnotations()[0];
            for (ModuleEntry entry: annotation.modules()) {
                try {
                    ModuleFactory factory = (ModuleFactory)classloader.loadClass(package_name +  "." + entry.name() + "$Factory").newInstance();
                    register(factory);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            InstanceHolder.instance = new SparkInstanceImpl();
        }
    }

    static final void register(ModuleFactory instance) {
        m_modules.add(instance);
    }

    // Returns whether the factory was in the list.
    static final boolean deregister(ModuleFactory instance) {
        return m_modules.remove(instance);
    }

    private static final class InstanceHolder {
        static SparkInstanceImpl instance;
    }
}
