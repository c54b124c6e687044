package com.gartevik.candypop.core;

import com.badlogic.gdx.a.a.p;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.utils.a_2;

import java.util.HashMap;
import java.util.Map;

public class Assets {
    private static final a_2 fontNames;
    private static final a_2 soundNames;
    private static final a_2 particleNames;

    static {
        fontNames = new FontNames();
        soundNames = new SoundNames();
        particleNames = new ParticleNames();
    }

    public String resolution;
    public com.badlogic.gdx.a.f manager;
    private Map sounds = new HashMap();
    private boolean loaded = false;
    private ab atlas;
    private com.badlogic.gdx.b.a music;
    private final String atlasPath;

    public Assets() {
        // ScreenSize is read at construction, so updateSize must run first or the resolution stays
        // "480x800".
        resolution = ScreenSize.width + "x" + ScreenSize.height;

        manager = new com.badlogic.gdx.a.f();
        // For example "800x1280/textures/pack.txt". Font, particle and audio paths do not include
        // the resolution.
        atlasPath = resolution + "/textures/pack.txt";
    }

    public void loadAudio() {
        for (String name : (Iterable<String>) soundNames) {
            // Sounds are loaded outside the manager and keyed by bare name, and each one needs
            // audio/<name>.ogg.
            sounds.put(name, com.badlogic.gdx.h.c.a(com.badlogic.gdx.h.e.b("audio/" + name + ".ogg")));
        }
        music = com.badlogic.gdx.h.c.b(com.badlogic.gdx.h.e.b("audio/Music.ogg"));
    }

    public void loadTextures() {
        manager.b(atlasPath, ab.class);
    }

    public void loadFonts() {
        for (String name : (Iterable<String>) fontNames) {
            manager.b("fonts/" + name + ".fnt", com.badlogic.gdx.graphics.g2d.b.class);
        }
    }

    public void loadParticles() {
        for (String name : (Iterable<String>) particleNames) {
            p param = new p();
            // Every particle is given the resolution-specific atlas path.
            param.b = atlasPath;
            this.manager.a("particles/" + name, i.class, param);
        }
    }

    public i getParticle(String name) {
        return (i) this.manager.a("particles/" + name, i.class);
    }

    public void finishLoading() {
        manager.c();
    }

    public void finishTextures() {
        // The atlas and the loaded flag are set only when this check passes, so keep calling until
        // isLoaded returns true.
        if (this.manager.a()) {
            atlas = (ab) manager.a(atlasPath, ab.class);
            loaded = true;
        }
    }

    /**
     * Throws NullPointerException until finishTextures has set the atlas.
     */
    public ad getRegion(String s) {
        return atlas.a(s);
    }

    public com.badlogic.gdx.graphics.g2d.b getFont(String name) {
        return (com.badlogic.gdx.graphics.g2d.b) manager.a("fonts/" + name + ".fnt", com.badlogic.gdx.graphics.g2d.b.class);
    }

    /**
     * Returns null for any name not in soundNames, and for every name before loadAudio has run.
     */
    public com.badlogic.gdx.b.c getSound(String name) {
        return (com.badlogic.gdx.b.c) sounds.get(name);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public com.badlogic.gdx.b.a getMusic() {
        return music;
    }
}
