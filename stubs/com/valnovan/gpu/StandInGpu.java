// Stand-in for the device's GPU, which does not exist off a device: GL calls draw nothing, and
// every query answers as an OpenGL ES 2.0 driver on which shaders compile and programs link.
package com.valnovan.gpu;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public final class StandInGpu {
    /** The GL that the surface callbacks receive (javax.microedition.khronos.opengles.GL10). */
    public static <T> T surfaceGl(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, StandInGpu::answer));
    }

    /** The GL that the game draws with, to be installed as Gdx.gl and Gdx.gl20. */
    public static GL20 gl20() {
        return surfaceGl(GL20.class);
    }

    private static Object answer(Object proxy, java.lang.reflect.Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
            // Compile and link status succeed; a program reports no active attributes or uniforms.
            boolean status = name.equals("glGetShaderiv") || (int) args[1] == GL20.GL_LINK_STATUS;
            ((IntBuffer) args[2]).put(0, status ? 1 : 0);
            return null;
        }
        Class<?> type = method.getReturnType();
        if (type == int.class) return 1;
        if (type == boolean.class) return false;
        if (type == String.class) return name.equals("glGetString") ? "OpenGL ES 2.0" : "";
        return null;
    }
}
