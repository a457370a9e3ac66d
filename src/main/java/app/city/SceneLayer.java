package app.city;

import app.scene3.SceneContext;

/** A layer of a scene, drawn with the scene context. */
public interface SceneLayer { void draw(SceneContext ctx); }
