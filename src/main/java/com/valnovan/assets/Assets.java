/*
 * Gathers the texture regions, sprites, font, sound, music and animation the game draws or plays
 * into public static fields, so any class can read them once load has run. load takes an
 * AssetManager whose assets have already finished loading and keeps a reference to it. It then
 * fetches the sound, font and music, then ten texture atlases, then looks regions up by name and,
 * where given, by index. Last, it wraps some regions in sprites and builds the balloon animation.
 * Until load runs, the fields it assigns are null, and calling it again overwrites them.
 */
package com.valnovan.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.XmlReader;

public final class Assets {
    public static TextureRegion bgLayer3;
    public static XmlReader xmlReader = new XmlReader();
    public static TextureRegion appHelp;
    public static TextureRegion hardButtonLabel;
    public static TextureRegion hardButton;
    public static TextureRegion helpPage2;
    /**
     * Sized to match the 31-frame loop in load; atlas frame n is stored at index n-1, so slot 0
     * holds frame 1 and slot 30 holds frame 31.
     */
    public static TextureAtlas.AtlasRegion[] balloonAnimationFrames = new TextureAtlas.AtlasRegion[31];
    public static String adKey = "ad";
    public static TextureRegion helpPage1;
    public static TextureRegion okButton;
    public static TextureRegion okButtonAlt;
    public static TextureRegion easyButton;
    public static TextureRegion mediumButton;
    public static TextureRegion easyButtonAlt;
    public static TextureRegion mediumButtonAlt;
    public static TextureRegion resumeButton;
    public static TextureRegion resumeButtonAlt;
    public static TextureRegion restartButton;
    public static TextureRegion restartButtonAlt;
    public static TextureRegion menuBlueButton;
    public static TextureRegion menuGreenButton;
    public static TextureRegion yesButton;
    public static TextureRegion noButton;
    public static TextureRegion dialogOkButton;
    public static TextureRegion rateText;
    public static TextureRegion tapsHint;
    public static TextureRegion appLogo;
    public static TextureRegion screenBackground;
    public static TextureRegion popImage;
    /**
     * Set by load to the manager passed in; the assets these fields point at belong to that
     * manager, so unloading them or disposing the manager frees what the fields reference.
     */
    public static AssetManager assetManager;
    public static TextureRegion modesRedBalloonAlt;
    public static TextureRegion pauseGreenBlink;
    public static TextureRegion pauseGreenBlinkCached;
    public static TextureRegion modesYellowBalloon;
    public static TextureRegion modesYellowBalloonAlt;
    public static TextureRegion pauseYellowBlink;
    public static TextureRegion pauseYellowBlinkAlt;
    public static TextureRegion ballImage;
    public static TextureRegion blackImage;
    public static TextureRegion menuButton;
    public static TextureRegion restartImage;
    public static Sprite popSprite;
    public static Sprite bubbleSprite;
    public static Sprite greenBalloonSprite;
    public static Sprite playSprite;
    public static XmlReader.Element configElement;
    public static Sprite settingSprite;
    public static Sprite moreAppsSprite;
    public static Sprite settingAltSprite;
    public static Sprite creditSprite;
    public static String packXml;
    public static XmlReader.Element settingsElement;
    public static BitmapFont billyFont;
    public static BitmapFont billyFontRef;
    public static TextureRegion bubbleImage;
    public static TextureRegion playButtonAlt;
    public static TextureRegion playButton;
    public static TextureRegion pauseButton;
    public static TextureRegion pauseButtonAlt;
    public static TextureRegion creditImage;
    public static TextureRegion musicButton;
    public static TextureRegion musicButtonAlt;
    public static TextureRegion soundButton;
    public static TextureRegion soundButtonAlt;
    public static TextureRegion settingButtonAlt2;
    public static TextureRegion settingButton;
    public static TextureRegion settingButtonAlt;
    public static TextureRegion splashImage;
    public static TextureRegion redBalloonImage;
    public static TextureRegion levelRedBalloon;
    public static TextureRegion levelRedBalloonAlt;
    public static TextureRegion smallBlueBalloon;
    public static TextureRegion redDot;
    public static TextureRegion smallBlueEyeClose;
    public static TextureRegion levelGreenBalloon;
    public static TextureRegion levelGreenBalloonAlt;
    public static TextureRegion levelYellowBalloonAlt;
    public static TextureRegion levelYellowBalloon;
    public static TextureRegion lockImage;
    public static TextureRegion modesRedBalloon;
    public static Music gameMusic;
    public static Sound balloonPopSound;
    public static TextureRegion giftImage;
    public static Animation balloonAnimation;
    public static Music playingMusic;
    public static TextureAtlas rateUsAtlas;
    public static TextureAtlas failedAtlas;
    public static TextureAtlas backgroundAtlas;
    public static TextureAtlas ballonsAtlas;
    public static TextureAtlas buttonsAtlas;
    public static TextureAtlas screen1Atlas;
    public static TextureAtlas screen2Atlas;
    public static TextureAtlas animeAtlas;
    public static TextureAtlas compromiseAtlas;
    public static TextureAtlas giftAtlas;
    public static TextureRegion nextButton;
    public static TextureRegion awesomeImage;
    public static TextureRegion levelImage;
    public static TextureRegion lightButton;
    public static TextureRegion darkButton;
    public static TextureRegion failedMenuGreen;
    public static TextureRegion levelMenuGreen;
    public static TextureRegion levelFailedBlue;
    public static TextureRegion levelMenuBlue;
    public static TextureRegion bgLayer1;
    public static TextureRegion bgLayer2;
    public static TextureRegion moreAppsButtonAlt;
    public static TextureRegion moreAppsButton;


    public static void load(final AssetManager assetManager) {

        Assets.assetManager = assetManager;


        // AssetManager.get throws if the asset at that path has not finished loading, so load must
        // be called only after the manager's loading completes; no fallback is tried here.
        balloonPopSound = assetManager.get("data1/ballon_pop_sound.ogg", Sound.class);
        // A chained assignment: billyFontRef and billyFont refer to one BitmapFont instance, so
        // changing its scale or colour through one shows through the other.
        billyFontRef = billyFont = assetManager.get("data1/billy.fnt", BitmapFont.class);
        gameMusic = assetManager.get("data1/game_play_sound3.ogg", Music.class);
        // Playback starts as soon as the music is fetched, before any atlas is read, so if a later
        // get throws the music is already playing.
        gameMusic.play();


        // Atlas paths here carry no file extension, and each get needs the exact name the atlas
        // was loaded under in the manager.
        failedAtlas = assetManager.get("data1/failed", TextureAtlas.class);
        animeAtlas = assetManager.get("data1/anime", TextureAtlas.class);
        giftAtlas = assetManager.get("data1/gift", TextureAtlas.class);
        backgroundAtlas = assetManager.get("data1/background", TextureAtlas.class);
        ballonsAtlas = assetManager.get("data1/ballons", TextureAtlas.class);
        rateUsAtlas = assetManager.get("data1/rateus", TextureAtlas.class);
        buttonsAtlas = assetManager.get("data1/buttons", TextureAtlas.class);
        screen1Atlas = assetManager.get("data1/screen1", TextureAtlas.class);
        screen2Atlas = assetManager.get("data1/screen2", TextureAtlas.class);
        compromiseAtlas = assetManager.get("data1/compromise", TextureAtlas.class);

        // findRegion(name, index) matches a region by name and by the number taken from the end of
        // its image name, so index 3 and index 1 select two different images of the same name; it
        // returns null when nothing matches.
        levelRedBalloonAlt = ballonsAtlas.findRegion("LevelRedBalloon", 3);
        levelRedBalloon = ballonsAtlas.findRegion("LevelRedBalloon", 1);
        yesButton = rateUsAtlas.findRegion("yes");
        noButton = rateUsAtlas.findRegion("no");
        dialogOkButton = rateUsAtlas.findRegion("ok");
        rateText = rateUsAtlas.findRegion("text");
        levelYellowBalloonAlt = ballonsAtlas.findRegion("LevelYellowBalloon", 3);
        levelYellowBalloon = ballonsAtlas.findRegion("LevelYellowBalloon", 1);
        levelGreenBalloonAlt = ballonsAtlas.findRegion("LevelGreenBalloon", 3);
        levelGreenBalloon = ballonsAtlas.findRegion("LevelGreenBalloon", 1);
        // Index -1 is the index a region gets when its image name has no trailing number, so this
        // selects the unnumbered "redBalloon" image rather than any numbered one.
        redBalloonImage = ballonsAtlas.findRegion("redBalloon", -1);
        modesRedBalloonAlt = ballonsAtlas.findRegion("ModesRedBalloon", 3);
        modesRedBalloon = ballonsAtlas.findRegion("ModesRedBalloon", 1);
        // Both fields receive the result of the same lookup, so they hold the same region object.
        pauseGreenBlinkCached = ballonsAtlas.findRegion("PauseGreenBlink", 1);
        pauseGreenBlink = ballonsAtlas.findRegion("PauseGreenBlink", 1);
        // Only this lookup is checked. A missing region here prints a line to standard error, and
        // loading carries on with the field left null, while other missing regions pass silently
        // as null.
        if (pauseGreenBlink == null)
            System.err.println("warning");
        smallBlueEyeClose = ballonsAtlas.findRegion("smallblueeyeclose", -1);
        smallBlueBalloon = ballonsAtlas.findRegion("smallblue", -1);
        // The red dot comes from the gift atlas, not from the balloon atlas that the surrounding
        // lookups use.
        redDot = giftAtlas.findRegion("red-dot");
        modesYellowBalloon = ballonsAtlas.findRegion("ModesYellowBalloon", 1);
        modesYellowBalloonAlt = ballonsAtlas.findRegion("ModesYellowBalloon", 3);
        pauseYellowBlink = ballonsAtlas.findRegion("PauseYellowBlink", 1);
        pauseYellowBlinkAlt = ballonsAtlas.findRegion("PauseYellowBlink", 2);
        creditImage = ballonsAtlas.findRegion("jamie", -1);
        lockImage = ballonsAtlas.findRegion("lock", -1);
        // Three background layers share one atlas name and are told apart only by index 1, 2 and
        // 3.
        bgLayer1 = backgroundAtlas.findRegion("BG", 1);
        bgLayer2 = backgroundAtlas.findRegion("BG", 2);
        bgLayer3 = backgroundAtlas.findRegion("BG", 3);
        helpPage2 = buttonsAtlas.findRegion("help", 2);
        helpPage1 = buttonsAtlas.findRegion("help", 1);
        // The overload without an index matches by name alone and returns the first region with
        // that name, whatever its index.
        lightButton = buttonsAtlas.findRegion("light");
        darkButton = buttonsAtlas.findRegion("dark");
        levelMenuGreen = buttonsAtlas.findRegion("levelmenugreen");
        levelMenuBlue = buttonsAtlas.findRegion("levelmenublue");
        levelFailedBlue = buttonsAtlas.findRegion("levelfailedblue");
        failedMenuGreen = buttonsAtlas.findRegion("failedmenugreen");
        hardButton = buttonsAtlas.findRegion("hardButton");
        hardButtonLabel = buttonsAtlas.findRegion("hard");
        // Index -1 and index 1 select the unnumbered and the "1"-numbered image of "ok"; the same
        // pairing repeats for easy, medium, resume and restart below.
        okButton = buttonsAtlas.findRegion("ok", -1);
        okButtonAlt = buttonsAtlas.findRegion("ok", 1);
        easyButton = buttonsAtlas.findRegion("easy", -1);
        mediumButton = buttonsAtlas.findRegion("medium", -1);
        easyButtonAlt = buttonsAtlas.findRegion("easy", 1);
        mediumButtonAlt = buttonsAtlas.findRegion("medium", 1);
        resumeButton = buttonsAtlas.findRegion("resume", -1);
        resumeButtonAlt = buttonsAtlas.findRegion("resume", 1);
        restartButton = buttonsAtlas.findRegion("restart", -1);
        restartButtonAlt = buttonsAtlas.findRegion("restart", 1);
        menuGreenButton = buttonsAtlas.findRegion("menugreen", -1);
        menuBlueButton = buttonsAtlas.findRegion("menublue", -1);
        tapsHint = buttonsAtlas.findRegion("taps");
        pauseButtonAlt = buttonsAtlas.findRegion("pause", 1);
        pauseButton = buttonsAtlas.findRegion("pause", -1);
        // "restart" here is read from the failed atlas, while restartButton above reads the same
        // name from the buttons atlas, so the two fields hold regions from different atlases.
        nextButton = failedAtlas.findRegion("next", -1);
        restartImage = failedAtlas.findRegion("restart", -1);
        blackImage = failedAtlas.findRegion("black", 1);
        menuButton = failedAtlas.findRegion("menu", -1);
        appHelp = screen2Atlas.findRegion("help");
        appLogo = screen2Atlas.findRegion("app");
        screenBackground = screen1Atlas.findRegion("background");
        splashImage = screen1Atlas.findRegion("splash");
        playButtonAlt = screen1Atlas.findRegion("play", 2);
        giftImage = giftAtlas.findRegion("gift");
        settingButton = screen1Atlas.findRegion("setting", -1);
        settingButtonAlt = screen1Atlas.findRegion("setting", 1);
        settingButtonAlt2 = screen1Atlas.findRegion("setting", 2);
        playButton = screen1Atlas.findRegion("play", -1);
        popImage = screen1Atlas.findRegion("pop");
        moreAppsButtonAlt = screen1Atlas.findRegion("moreapps", 2);
        moreAppsButton = screen1Atlas.findRegion("moreapps", 1);
        soundButton = screen1Atlas.findRegion("sound", -1);
        musicButtonAlt = screen1Atlas.findRegion("music", 1);
        musicButton = screen1Atlas.findRegion("music", -1);
        bubbleImage = screen1Atlas.findRegion("bubble");

        // Sprites are built only after the regions they wrap have been assigned above; moving
        // these lines earlier would hand the constructors null.
        playSprite = new Sprite(Assets.playButton);
        popSprite = new Sprite(Assets.popImage);
        bubbleSprite = new Sprite(Assets.bubbleImage);
        greenBalloonSprite = new Sprite(Assets.levelGreenBalloon);
        soundButtonAlt = screen1Atlas.findRegion("sound", 1);
        moreAppsSprite = new Sprite(Assets.moreAppsButton);
        settingAltSprite = new Sprite(Assets.settingButtonAlt2);
        settingSprite = new Sprite(Assets.settingButton);
        creditSprite = new Sprite(Assets.creditImage);
        ballImage = animeAtlas.findRegion("ball");

        // Runs over indices 1 to 31 inclusive, matching the array length; a frame missing from the
        // atlas leaves a null slot in the array.
        for (int i = 1; i <= 31; i++) {

            balloonAnimationFrames[i - 1] = animeAtlas.findRegion("balloonAnimation", i);

        }
        // Each frame lasts 0.2 seconds, so one pass through the 31 frames takes 31 × 0.2 = 6.2
        // seconds.
        balloonAnimation = new Animation(0.2f, balloonAnimationFrames);

        // playingMusic is the same Music instance as gameMusic, which was already started above,
        // so pausing or stopping through either field affects the one track.
        playingMusic = gameMusic;
        // Both come from the compromise atlas and use the unnumbered image (-1).
        awesomeImage = compromiseAtlas.findRegion("awesome", -1);
        levelImage = compromiseAtlas.findRegion("level", -1);


    }

}
