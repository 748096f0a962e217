/*
 * Abstract base for the game's AndEngine scenes. Its constructor copies the engine, activity,
 * buffer manager and camera from the shared ResourcesManager singleton, then calls createScene.
 * ResourcesManager.prepareManager must have run first, or these fields are null. Subclasses supply
 * creation, disposal, back-key handling and a scene type.
 */
package com.drareno.base;

import android.app.Activity;

import com.drareno.manager.ResourcesManager;
import com.drareno.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	protected  ResourcesManager resourcesManager;
	protected  Engine engine;
	protected  Activity activity;
	protected  VertexBufferObjectManager vbom;
	protected  BoundCamera camera;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	
	public BaseScene()
	{
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// This runs inside the superclass constructor, before any subclass field initializers. A
		// subclass field set in its declaration is still null or zero when createScene reads it.
		createScene();
	}
	
	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------
	
	public abstract void createScene();
	
	public abstract void disposeScene();
	
	public abstract SceneManager.SceneType getSceneType();
	
	public abstract void onBackKeyPressed();
	
}
