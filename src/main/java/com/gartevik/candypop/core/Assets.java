/*
 * Loads the game's images, fonts, particle effects and audio for the screen size chosen in
 * ScreenSize. Sounds and music are created at once by loadAudio, while loadTextures, loadFonts and
 * loadParticles only queue files in the AssetManager. The caller then polls updateLoading until it
 * reports completion, which also takes the texture atlas out of the manager and sets the loaded
 * flag. The getters read from the manager, the atlas or the sound map, so each one works only
 * after its matching load step.
 */
package com.gartevik.candypop.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

public class Assets {
    /**
     * Built once when the class is initialised; each entry in these lists leads to one load call.
     */
    private static final Array<String> fontNames;
    private static final Array<String> soundNames;
    private static final Array<String> particleNames;

    static {
        fontNames = new FontNames();
        soundNames = new SoundNames();
        particleNames = new ParticleNames();
    }

    /**
     * Fixed in the constructor, so ScreenSize.updateSize must run before it: a screen matched to
     * 800x1280 gives the atlas path 800x1280/textures/pack.txt.
     */
    public String resolution;
    public AssetManager manager;
    private Map<String, Sound> sounds = new HashMap<>();
    private boolean loaded = false;
    private TextureAtlas atlas;
    private Music music;
    private final String atlasPath;

    public Assets() {
        resolution = ScreenSize.width + "x" + ScreenSize.height;

        manager = new AssetManager();
        atlasPath = resolution + "/textures/pack.txt";
    }

    public void loadAudio() {
        for (String name : soundNames) {
            // Created directly rather than through the manager, so every sound is ready as soon as
            // loadAudio returns.
            sounds.put(name, Gdx.audio.newSound(Gdx.files.internal("audio/" + name + ".ogg")));
        }
        music = Gdx.audio.newMusic(Gdx.files.internal("audio/Music.ogg"));
    }

    public void loadTextures() {
        manager.load(atlasPath, TextureAtlas.class);
    }

    public void loadFonts() {
        for (String name : fontNames) {
            manager.load("fonts/" + name + ".fnt", BitmapFont.class);
        }
    }

    public void loadParticles() {
        for (String name : particleNames) {
            ParticleEffectParameter param = new ParticleEffectParameter();
            // Each effect takes its images from the texture atlas for the current resolution.
            param.atlasFile = atlasPath;
            this.manager.load("particles/" + name, ParticleEffect.class, param);
        }
    }

    public ParticleEffect getParticle(String name) {
        return this.manager.get("particles/" + name, ParticleEffect.class);
    }

    public void finishLoading() {
        // Blocks until the queue is done but sets neither atlas nor loaded, so updateLoading must
        // still be called afterwards.
        manager.finishLoading();
    }

    public void updateLoading() {
        // update advances loading by one step and returns true only once the queue is empty; later
        // calls fetch the atlas again.
        if (this.manager.update()) {
            atlas = manager.get(atlasPath, TextureAtlas.class);
            loaded = true;
        }
    }

    /**
     * Throws NullPointerException until updateLoading has set the atlas.
     */
    public AtlasRegion getRegion(String name) {
        return atlas.findRegion(name);
    }

    public BitmapFont getFont(String name) {
        return manager.get("fonts/" + name + ".fnt", BitmapFont.class);
    }

    public Sound getSound(String name) {
        // Returns null for a name not in SoundNames, or for any name before loadAudio has run.
        return sounds.get(name);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Music getMusic() {
        return music;
    }
}
