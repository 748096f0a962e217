/*
 * Runs one match of a turn-based ball game between a touch-controlled player and a CPU opponent
 * who stand in numbered columns of a grid. createScene builds the background, HUD, physics world,
 * level entities and shot buttons, then registers one repeating timer whose callback drives
 * everything else. Each rally walks the ball along a path of grid cells from Grid, one cell per
 * ten ticks, swaps turns when the path ends, and scores a point when the receiver's column differs
 * from the landing column; 15 points ends the match. Touch handlers only write shared fields
 * (choosenShot, pause, gamePaused), which the timer reads on its next tick.
 */
package com.drareno.scene;

import android.graphics.Color;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.miderio.utils.Grid;
import com.drareno.base.BaseScene;
import com.drareno.manager.SceneManager;
import com.drareno.object.Ball;
import com.drareno.object.Player;

import java.io.IOException;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.HoldDetector;
import org.andengine.util.SAXUtils;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

/**
 * Scene touches step the player one column left or right; the hold-detector callbacks only log the
 * hold position.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,HoldDetector.IHoldDetectorListener{
	 
    /**
     * Carries the score texts and the point and pause banners; disposeScene detaches it from the
     * camera.
     */
    private HUD gameHUD;
 
    /**
     * Created in createPhysics and handed to every Ball and Player constructor, so it must exist
     * before loadLevel runs.
     */
    private PhysicsWorld physicsWorld;
    
    /**
     * Both sides are Player objects; their turn flags decide whose shot the ball is on, and
     * getCurrentIndex is the column compared with the ball's landing column.
     */
    private Player player;
    private Player cpu;
    /**
     * Supplies both the cell-to-coordinate table read through getGrid and the shot paths for
     * either side.
     */
    private Grid grid;
    private Ball ball;
    
    /**
     * Fires speed times per second and is reset inside its own callback after every point.
     */
    private TimerHandler mainTimeHandler; 
    private Random randomGenerator; 
    /**
     * Path of the current shot: each entry holds grid indices (x, y) into grid.getGrid(), the y of
     * the last entry is the landing column, and the CPU logic reads the fourth entry.
     */
    Vector2[] ballPositions;
    /**
     * Position of the ball within ballPositions; returns to 0 when a path is finished.
     */
    private int ballMovementIndex;
    
    /**
     * Scores are compared with 15 by equality after each single-point increment.
     */
    private int playerScore=0;
    private int cpuScore=0;
    /**
     * Timer ticks per second, set in createScene from the stored speed setting.
     */
    private float speed;
    private Text playerScoreText;
    private Text cpuScoreText;
    
    private Text gameoverText;
 
    /**
     * -1 while no shot is picked; a shot button stores its tile index here, and the timer shifts
     * it by the player's column before use.
     */
    private int choosenShot;
    /**
     * Seconds left in the player's decision window; any value of 0.1 or more halts the rally and
     * counts down instead.
     */
    private float pause;
    private Text pauseText;
    /**
     * Seconds spent in the serve delay; below 4 the ball does not move.
     */
    private float initTimer;
    /**
     * Four shot buttons whose tile images are reassigned in showButtons for each player column.
     */
    private TiledSprite buttons[];
    
    /**
     * Set by each countdown tick so that the first tick after the window ends resolves the
     * player's choice exactly once.
     */
    private boolean pauseFinished;
    
    /**
     * The CPU either follows the ball (cpuTakesTheShot) or moves to a neighbouring column
     * (cpuDontTakesTheShot); AlreadyChosen makes this draw happen once per player shot.
     */
    private boolean cpuTakesTheShot;
    private boolean cpuTakesTheShotAlreadyChosen;
    private boolean cpuDontTakesTheShot;
    /**
     * Column the CPU walks to when it dodges; -1 until the first dodge is computed.
     */
    private int cpuDestination;
    
    /**
     * Tick counter cycling 0 to 99; ball and CPU steps happen when it is a multiple of 10, so
     * every tenth tick.
     */
    private int index;
    private boolean sfxEnabled;
    private Text pointText;
    
    /**
     * gamePaused halts the whole timer callback, including the decision countdown; gameover also
     * makes the pause and audio buttons ignore taps.
     */
    private boolean gamePaused;
    private boolean gameover;
    
//---------------------------------------------
// STATIC STRING CONSTANTS
//---------------------------------------------
    
    // Level entity tags
    private static final String TAG_ENTITY = "entity";
    /**
     * Attribute names read from each entity element of the level file.
     */
    private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";
    private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
    private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";

    
    /**
     * The only accepted values of the type attribute; anything else stops loading.
     */
    private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";
    private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CPU = "cpu";
    private static final String TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BALL = "ball";

    
    /**
     * Order matters: physics comes before loadLevel because the entities need the world, and the
     * HUD texts and buttons exist before the timer that uses them is registered.
     */
    @Override
	public void createScene() {
    	
    	createBackground();
        createHUD();
        createPhysics();
        loadLevel(1);
        createButtons();
        choosenShot=-1;
        pause=0;
        pauseFinished=false;
        
        index=0;
        
        // Example: speed setting 0 gives 26 ticks per second, setting 2 gives 40, so a ball step
        // (10 ticks) takes about 0.38 s or 0.25 s.
        speed=resourcesManager.getSpeedState()*7 +26;
        initTimer=0;
        cpuDestination=-1;
        
        grid = new Grid();
        ballMovementIndex=0;
        
        sfxEnabled=resourcesManager.getSfxState();
        
        createUserButtons();
        
        Log.v("LevelLoader", "Lo stato iniziale del sfxEnabled è : " + sfxEnabled);
        
        cpuTakesTheShot=false;
        gamePaused=false;
        gameover=false;
        
        if (resourcesManager.getMusicState()) {
        	resourcesManager.musicSound.play();
        	resourcesManager.musicSound.setVolume(0.2f);
		}
        
        randomGenerator= new Random();
        
        // The interval is 1/speed, so all timing below is counted in ticks of that length, while
        // pause and initTimer subtract the real tick seconds.
        mainTimeHandler = new TimerHandler(1f/speed, true, new ITimerCallback() 
        { 
            public void onTimePassed(final TimerHandler pTimerHandler){
            
            	// While paused nothing advances, not even the decision countdown.
            	if (!gamePaused) {
                	
            		// PAUSE CYCLE EVENTS
                	
                	if (pause<0.1f) {
						
                		
                		// MAIN EVENT CYCLE
                		// INITIAL BALL POSITION
                		if (initTimer<4) {
                			// Serve delay: the CPU holds the turn and its shot path is recomputed
                			// every tick from its current column, so the serve starts from
                			// wherever it stands when 4 seconds have passed (about 104 ticks at 26
                			// per second).
                			initTimer+=pTimerHandler.getTimerSeconds();
                			player.setMyTurn(false);
                			cpu.setMyTurn(true);
                			ballPositions=grid.getCpuRandomShot(cpu.getCurrentIndex());
                		}
                		else {
                		
                			if (pauseFinished) {
                				pauseFinished=false;
                				// Resolves the finished decision window: with no shot tapped the
                				// CPU scores and a new serve starts, otherwise the tapped shot
                				// replaces the placeholder path.
                				Log.v("PlayerCoord","Pausa vale : " + pause + " la decremento di 1");
                				// Significa che il giocatore non ha preso la palla
                				if (choosenShot == -1) {
                					//  setta il cpu a +1 e prendi la prossima palla
                					pointText.setText("CPU point!");
                					pointText.setVisible(true);
                					pointText.setPosition(0, 200);
                					// Slides the banner from x 0 to the centre (400 minus half its
                					// width) in 0.3 s, holds it for 0.7 s, then slides it to x
                					// 1000 in 0.3 s.
                					pointText.registerEntityModifier(new SequenceEntityModifier(
			    							new MoveXModifier(0.3f, pointText.getX(), 400f-pointText.getWidth()/2),
			    							new MoveXModifier(0.7f, 400f-pointText.getWidth()/2, 400f-pointText.getWidth()/2),
			    							new MoveXModifier(0.3f, 400f-pointText.getWidth()/2, 1000)));
                					
                					// Also unregisters the buttons' touch areas, so late taps
                					// cannot set choosenShot.
                					hideButtons();
                					pause=0;
                					if (sfxEnabled) {
                    					resourcesManager.gameoverSound.play();
                    				}
                					// Reaching 15 here builds the game-over overlay, which sets
                					// gamePaused and stops later ticks.
                					addToCpuScore(1);
                					
                					if (cpuScore == 15) {
                	    				// Allerta
                	    				if (sfxEnabled) {
                	    					resourcesManager.uhauhaSound.play();
                	    				}
                	    				// Carica l'advertising
                	    				resourcesManager.activity.loadInterstitial();
                	    				resourcesManager.activity.displayInterstitial();
                	    				
                	    				createGameOverScene("Game Over!");
                	    			}
                					// Resetting initTimer restarts the serve delay, so after every
                					// point the CPU serves; return skips the rest of this tick.
                					mainTimeHandler.reset();
                					initTimer=0;
                					return;
                				}
                				
                				// Converts the tapped tile to a shot number for getPlayerShot:
                				// from column 0 the tiles 2 to 4 become 0 to 2, from column 1
                				// tiles 1 to 4 become 0 to 3, and columns 2 and 3 use the tile
                				// index unchanged. Example: column 1, tile 3 gives shot 2.
                				if (player.getCurrentIndex()==0) {
                					choosenShot-=2;
                				}
                				if (player.getCurrentIndex()==1) {
                					choosenShot-=1;
                				}
                				if (sfxEnabled) {
                					resourcesManager.shotSounds[randomGenerator.nextInt(resourcesManager.shotSounds.length)].play();
                				}
            					// Replaces the placeholder path set when the decision window
            					// opened, and clears the choice for the next window.
            					ballPositions=grid.getPlayerShot(player.getCurrentIndex(), choosenShot);
            					choosenShot=-1;
            					hideButtons();
            					
							}
                			
                			
                			
                			// EVERY TICK CALLS
                			if (index%10==0 && player.isMyTurn()) {
                				// The CPU follower setted start
    							if (cpuTakesTheShot) {
    								// Following mode: one column step per ball step toward the
    								// column of the path's fourth cell.
    								if (cpu.getCurrentIndex()< (int) ballPositions[3].y) {
										cpu.moveRight(0);
									}
    								else if (cpu.getCurrentIndex()> (int) ballPositions[3].y) {
    									cpu.moveLeft(0);
									}
								}
    							else {
    								int ballDestination= (int) ballPositions[3].y;
    								if (cpuDontTakesTheShot) {
    									Log.v("cpuAI", "devo calcolare la posizione da raggiungere");
    									// Picks a neighbouring column away from the ball: landing
    									// 0 goes to 1, 3 goes to 2, 1 goes to 2 when the CPU is
    									// left of 2 (else 0), and 2 goes to 3 when the CPU is
    									// right of 2 (else 1). Example: ball to 1, CPU at 3, so it
    									// heads to 0.
    									switch (ballDestination) {
										case 0:
											cpuDestination=1;
											break;

										case 1:
											if (cpu.getCurrentIndex()<2) {
												cpuDestination=2;
											}
											else {
												cpuDestination=0;
											}
											break;
											
										case 2:
											if (cpu.getCurrentIndex()>2) {
												cpuDestination=3;
											}
											else {
												cpuDestination=1;
											}
											break;
											
										case 3:
											cpuDestination=2;
											break;

										default:
											break;
										}
    									// Cleared here so the destination is computed once per
    									// shot and then only walked to.
    									cpuDontTakesTheShot=false;
    									Log.v("cpuAI", "Ho calcolato la posizione da raggiungere : " + cpuDestination + " , la destinazione della palla è : " + (int) ballPositions[3].y );
    								}
									if (cpu.getCurrentIndex()<cpuDestination) {
										cpu.moveRight(0);
									}
    								else if (cpu.getCurrentIndex()>cpuDestination) {
    									cpu.moveLeft(0);
									}
    								else {
    									Log.v("cpuAI", "Sono nella posizione corretta : " + cpu.getCurrentIndex());	
    								}
								}
                    		}
                			
                			
                			// Ball step: runs every tenth tick, moving the ball to the next cell
                			// and playing the bounce sound.
                			if (index % 10 ==0) {
                				// Mostra La pallina nella posizione
                				Vector2 currentBallPosition= grid.getGrid()[(int) ballPositions[ballMovementIndex].x][(int) ballPositions[ballMovementIndex].y];
								ball.setPosition(currentBallPosition.x, currentBallPosition.y);
								if (sfxEnabled) {
									resourcesManager.patSound.play();
								}
								
								// Simula l'intelligenza del cpu. Salva un flag per seguire la palla nella 
								// sua esecuzione verso l'altro lato e non seguire quindi la palla per tutto il percorso
								
								 
    							if (player.isMyTurn() && !cpuTakesTheShotAlreadyChosen) {
    								// The CPU dodges only when the draw is 0, so the chance is 1
    								// in (difficulty + 3). Example: difficulty 0 gives 1/3,
    								// difficulty 2 gives 1/5.
    								int generatedNumber= randomGenerator.nextInt(resourcesManager.getDifficultyState()+3);
    								if (generatedNumber == 0) {
    									cpuTakesTheShot=false;
    									cpuDontTakesTheShot=true;
    									Log.v("cpuAI","Il cpu NON prenderà la palla");
									}
    								else {
										cpuTakesTheShot=true;	
									}
    								// Reset when the player's shot ends, so the next player shot
    								// gets a fresh draw.
    								cpuTakesTheShotAlreadyChosen=true;
    							}
								
								
								// Advancing stops at the last entry; the step after it resolves
								// the shot.
								if (ballMovementIndex<ballPositions.length -1) {
									ballMovementIndex++;
								}
								else {
									// The path is finished: the side whose shot it was hands the
									// turn over and the receiver is checked.
									ballMovementIndex=0;
									// Controlla se toccherà al player o al cpu
									
									if (player.isMyTurn()) {
										// The player's shot ended: the CPU gets the turn and must
										// stand in the landing column to return it.
										player.setMyTurn(false);
	                					cpu.setMyTurn(true);
	                					cpuTakesTheShotAlreadyChosen=false;
	                					
	                					// Controlla se la palla è andata dove si trovava il cpu
	                					if (cpu.getCurrentIndex() != ballPositions[ballPositions.length-1].y) {
	                						if (sfxEnabled) {
			                					resourcesManager.peopleSounds[randomGenerator.nextInt(resourcesManager.peopleSounds.length)].play();
			                				}
	                						// The CPU missed the landing column. On the fifteenth
	                						// point the win overlay is shown instead of the
	                						// banner.
	                						addToPlayerScore(1);
	                						
	                						if (playerScore == 15) {
	    	                    				// Carica l'advertising
	    	                    				resourcesManager.activity.loadInterstitial();
	    	                    				resourcesManager.activity.displayInterstitial();
	    	                    				
	    	                					createGameOverScene("You Win!");
	    	                				}
	                						else {
		            							// Sostituisci testo e fai comparire il testo a schermo
		            							pointText.setText(resourcesManager.playerPointStrings[randomGenerator.nextInt(resourcesManager.playerPointStrings.length)]);
		            							pointText.setPosition(0, 200);
		            							pointText.setVisible(true);
		            							pointText.registerEntityModifier(new SequenceEntityModifier(
		            			    					new MoveXModifier(0.3f, pointText.getX(), 400f-pointText.getWidth()/2),
		            			    					new MoveXModifier(0.7f, 400f-pointText.getWidth()/2, 400f-pointText.getWidth()/2),
		            			    					new MoveXModifier(0.3f, 400f-pointText.getWidth()/2, 1000)));
	                						}
	                						
	                						// Same restart as after a missed decision: timer
	                						// reset, serve delay restarted, rest of tick skipped.
	                						mainTimeHandler.reset();
	                						initTimer=0;
	                						return;
										}
	                					
	                					
	                					// The CPU reached the ball, so a new CPU shot starts from
	                					// its current column.
	                					ballPositions=grid.getCpuRandomShot(cpu.getCurrentIndex());
	                					if (sfxEnabled) {
		                					resourcesManager.swhoshSound.play();
		                				}
									}
									else {
										// The CPU's shot ended: the player must stand in the
										// landing column, then pick a shot.
										player.setMyTurn(true);
	                					cpu.setMyTurn(false);
	                	
	                					Log.v("First", "La posizione d'arrivo dell palla è : " + ballPositions[ballPositions.length-1].y );
	                					// Column mismatch means the player missed; the CPU scores
	                					// and a new serve follows.
	                					if (player.getCurrentIndex() != ballPositions[ballPositions.length-1].y) {
	                						if (sfxEnabled) {
			                					resourcesManager.peopleSounds[randomGenerator.nextInt(resourcesManager.peopleSounds.length)].play();
			                				}
	                						addToCpuScore(1);
	                						
	                						// On the fifteenth CPU point the overlay appears and
	                						// the banner below is still shown over it.
	                						if (cpuScore == 15) {
	                							if (sfxEnabled) {
			                    					resourcesManager.uhauhaSound.play();
			                    				}
	    	                    				// Carica l'advertising
	    	                    				resourcesManager.activity.loadInterstitial();
	    	                    				resourcesManager.activity.displayInterstitial();
	    	                				
	    	                					createGameOverScene("Game Over!");
	    	                				}
	                						
	                						pointText.setText("CPU point!");
	            							pointText.setPosition(0, 200);
	            							pointText.setVisible(true);
	            							pointText.registerEntityModifier(new SequenceEntityModifier(
	            			    					new MoveXModifier(0.3f, pointText.getX(), 400f-pointText.getWidth()/2),
	            			    					new MoveXModifier(0.7f, 400f-pointText.getWidth()/2, 400f-pointText.getWidth()/2),
	            			    					new MoveXModifier(0.3f, 400f-pointText.getWidth()/2, 1000)));
	                						
	                						hideButtons();
	                						mainTimeHandler.reset();
	                						initTimer=0;
	                						return;
										}
	                					
	                					// Mostra i pulsanti adatti al suo indice di movimento
	                					showButtons(player.getCurrentIndex());
	                					
	                					//Setta la pausa a 1 secondo
	                					pause=1;
	                					
	                					// pause = 1 above opens a window of about one second
	                					// (about 24 ticks at 26 per second) with buttons for the
	                					// player's column; this path with shot 0 stands in until a
	                					// tapped shot replaces it at the end of the window.
	                					ballPositions=grid.getPlayerShot(player.getCurrentIndex(),0);
									}
									
								}
                				
                				
                			}
                			
                			// Keeps the counter within 0 to 99; since 100 is a multiple of 10, the
                			// every-tenth-tick rhythm is unbroken by the wrap.
                			if (index==99) {
								index=0;
							}
							else {
								index++;
							}
                			
                			
                		}
                		
                		

					}
                	else {
						// Countdown branch: each tick removes one tick length from pause until it
						// drops below 0.1. Example at 26 ticks per second: 1 minus 24 × 0.0385 is
						// about 0.077.
						pauseFinished=true;
						Log.v("PlayerCoord","Il gioco è in pausa. Pause vale : " + pause +" e pTimerHandler.getSeconds() vale : " + pTimerHandler.getTimerSeconds());
						
						// If the game is in pause, calculate the pause time
						pause-=pTimerHandler.getTimerSeconds();
					}
                	  
                	
				}
            }
        });
        
        // Registered last, so the first tick sees a fully built scene.
        registerUpdateHandler(mainTimeHandler);
        
        setOnSceneTouchListener(this);
        
    }
 
    @Override
    public void onBackKeyPressed() {
    	// Stops the game ticks before the menu scene loads.
    	unregisterUpdateHandler(mainTimeHandler);
        SceneManager.getInstance().loadMenuScene(engine);
    }
 
    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }
 
    @Override
    public void disposeScene() {
    	
    	// Detaches the HUD and recentres the camera so the next scene starts from a clean camera
    	// state.
    	camera.setHUD(null);
        camera.setChaseEntity(null);
        camera.setCenter(400, 240);
        if (resourcesManager.musicSound.isPlaying()) {
			resourcesManager.musicSound.stop();
		}

    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
    	
    	// Only ACTION_DOWN moves the player, so one tap is one step and holding does nothing more.
    	int myEventAction=pSceneTouchEvent.getAction();
    	if(pSceneTouchEvent.isActionDown()){
			final float touchX = pSceneTouchEvent.getX(); 
			final float touchY = pSceneTouchEvent.getY(); 
			Log.v("Motion", "Valore x : " + touchX + " ;  Valore y : " + touchY + " ; MyEventAction : " + myEventAction);
			
			
			// The left half of the 800-unit-wide screen steps left, the right half steps right;
			// steps are ignored during a decision window or pause.
			if (touchX<400) {
				if (pause<0.1f && !gamePaused) {
					player.moveLeft(3);
				}
				Log.v("Motion", "Corro verso sinistra");
			}
			else {
				if (pause<0.1f && !gamePaused) {
					player.moveRight(3);
				}
				Log.v("Motion", "Corro verso destra");
			}
		}
    	
    	
    	// Returning false leaves the event unconsumed.
    	return false;
	}
    
    private void loadLevel(int levelID)
    {
        // The loader builds entities from the level asset through the two entity loaders
        // registered below.
        final SimpleLevelLoader levelLoader = new SimpleLevelLoader(vbom);

        // The root level element sets camera bounds from its width and height and returns the
        // scene, so the entity elements are attached to it.
        levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>("level") {
                    @Override
                    public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException {
                            final int width = SAXUtils.getIntAttributeOrThrow(pAttributes, "width");
                            final int height = SAXUtils.getIntAttributeOrThrow(pAttributes, "height");
                            
                            camera.setBounds(0, 0, width, height); // here we set camera bounds
                            camera.setBoundsEnabled(true);

                            return GameScene.this;
                    }
            });
            
            
            levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(TAG_ENTITY) {
                    @Override
                    public IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData) throws IOException {
                        // A missing x, y or type attribute throws and aborts loading.
                        final int x = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_X);
                        final int y = SAXUtils.getIntAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_Y);
                        final String type = SAXUtils.getAttributeOrThrow(pAttributes, TAG_ENTITY_ATTRIBUTE_TYPE);
                                                        
                        final Sprite levelObject;
                        
                            // Any type other than ball, player or cpu aborts loading with
                            // IllegalArgumentException.
                            if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_BALL)) {
                            	// Ball spins forever in 0.5 s turns; Z-index -1 for the ball and
                            	// 10000 for the player set their draw order among siblings.
                            	ball = new Ball(x, y, vbom, camera, physicsWorld);
                        	ball.registerEntityModifier(new LoopEntityModifier(new RotationModifier(0.5f, 0, 360)));
                        	ball.setZIndex(-1);
                        	
                            levelObject = ball;
                        }

                            
                        else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER)){
                        	player = new Player(x, y, vbom, camera, physicsWorld);
                        	player.setZIndex(10000);
                            levelObject = player;

                        }
                    	else if(type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_CPU)){
                    		cpu = new Player(x,y,vbom, camera, physicsWorld);
                    		cpu.moveRight(0);
							cpu.moveLeft(0);
                    		levelObject = cpu;
                    	}
                        else {
                            throw new IllegalArgumentException();
                        }
                                
                        // Culling skips drawing the sprite when it is outside the camera view.
                        levelObject.setCullingEnabled(true);
                                
                        return levelObject;
                    }
            });
           
            
            Log.v("LevelLoader","LEVEL LOADER : " + levelLoader.toString());
            Log.v("LevelLoader","ASSETS : " + activity.getAssets().toString());
            // Example: levelID 1 loads the asset level/1.lvl.
            levelLoader.loadLevelFromAsset(activity.getAssets(), "level/" + levelID + ".lvl");
        }
    
    
    /**
     * Buttons start hidden and without touch areas; showButtons enables them per decision window.
     */
    public void createButtons(){
		
    	buttons = new TiledSprite[4];
		
    	for (int i = 0; i < buttons.length; i++) {
		
    		// Placed in a row at y 70 with x 400, 510, 620 and 730.
    		buttons[i] = new TiledSprite(i*110 + 400f, 70, resourcesManager.button_region, vbom)
    		{
    			@Override
    			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
    			{
    				
    				// The tile index, not the button slot, identifies the shot; pause = 0 ends the
    				// decision window so the choice is used on the next countdown check.
    				choosenShot=this.getCurrentTileIndex();
    				Log.v("PlayerCoord", "Selected show : "+ choosenShot);
    				if (sfxEnabled) {
    					resourcesManager.swhoshSound.play();
    				}
    				pause=0;
    				
    				return true;
    			}
    		};
    		buttons[i].setScale(1.5f);
    		buttons[i].setCurrentTileIndex(i);
    		buttons[i].setVisible(false);
    		this.attachChild(buttons[i]);
    	}
	}
    
    /**
     * Chooses which buttons appear and which tile each shows: columns 0 and 3 get three buttons,
     * columns 1 and 2 get four; any other value shows none.
     */
    public void showButtons(int playerPosition) {
		
		switch (playerPosition) {
		case 0:
			
			buttons[1].setCurrentTileIndex(2);
			buttons[1].setVisible(true);
			registerTouchArea(buttons[1]);
			buttons[2].setCurrentTileIndex(3);
			buttons[2].setVisible(true);
			registerTouchArea(buttons[2]);
			buttons[3].setCurrentTileIndex(4);
			buttons[3].setVisible(true);
			registerTouchArea(buttons[3]);
			break;
			
		case 1:
			
			buttons[0].setCurrentTileIndex(1);
			buttons[0].setVisible(true);
			this.registerTouchArea(buttons[0]);
			buttons[1].setCurrentTileIndex(2);
			buttons[1].setVisible(true);
			registerTouchArea(buttons[1]);
			buttons[2].setCurrentTileIndex(3);
			buttons[2].setVisible(true);
			registerTouchArea(buttons[2]);
			buttons[3].setCurrentTileIndex(4);
			buttons[3].setVisible(true);
			registerTouchArea(buttons[3]);
			break;
		case 2:
			
			buttons[0].setCurrentTileIndex(0);
			buttons[0].setVisible(true);
			this.registerTouchArea(buttons[0]);
			buttons[1].setCurrentTileIndex(1);
			buttons[1].setVisible(true);
			registerTouchArea(buttons[1]);
			buttons[2].setCurrentTileIndex(2);
			buttons[2].setVisible(true);
			registerTouchArea(buttons[2]);
			buttons[3].setCurrentTileIndex(3);
			buttons[3].setVisible(true);
			registerTouchArea(buttons[3]);
			break;
			
		case 3:
			
			buttons[1].setCurrentTileIndex(0);
			buttons[1].setVisible(true);
			registerTouchArea(buttons[1]);
			buttons[2].setCurrentTileIndex(1);
			buttons[2].setVisible(true);
			registerTouchArea(buttons[2]);
			buttons[3].setCurrentTileIndex(2);
			buttons[3].setVisible(true);
			registerTouchArea(buttons[3]);
			break;

		default:
			break;
		}
		
		
	}
    
    /**
     * Each button is both hidden and unregistered, since invisible sprites can still receive taps.
     */
    public void hideButtons(){
		
    	for (int i = 0; i < buttons.length; i++) {
			
    		buttons[i].setVisible(false);
			unregisterTouchArea(buttons[i]);
		}
	}
    
    
	/**
	 * Each Text is created with a long placeholder because its initial string fixes how many
	 * characters it can later hold; the real text is set right after.
	 */
	private void createHUD()
    {
        gameHUD = new HUD();
       
        playerScoreText = new Text(20, 420, resourcesManager.pointsFont, "Player : 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        playerScoreText.setAnchorCenter(0, 0);
        playerScoreText.setText("Player : 0");
        gameHUD.attachChild(playerScoreText);
        
        cpuScoreText = new Text(520, 420, resourcesManager.pointsFont, "Cpu : 0123456789", new TextOptions(HorizontalAlign.RIGHT), vbom);
        cpuScoreText.setAnchorCenter(0, 0);
        cpuScoreText.setText("Cpu : 0");
        gameHUD.attachChild(cpuScoreText);
        
        pointText = new Text(0, 200, resourcesManager.buttonsFont, "abcdefghiklmnopqrstuvwxyzABCDEFGHILMNOPQRSTUVZ", new TextOptions(HorizontalAlign.CENTER), vbom);
        pointText.setAnchorCenter(0,0);
        pointText.setText("CPU point!");
        pointText.setVisible(false);
        gameHUD.attachChild(pointText);
        
        pauseText = new Text(0, 200, resourcesManager.buttonsFont, "abcdefghiklmnopqrstuvwxyzABCDEFGHILMNOPQRSTUVZ", new TextOptions(HorizontalAlign.CENTER), vbom);
        pauseText.setAnchorCenter(0,0);
        pauseText.setText("Paused");
        pauseText.setVisible(false);
        gameHUD.attachChild(pauseText);
                
        camera.setHUD(gameHUD);
    }
    /**
     * Pause and audio toggles in the top-right corner; both use tile 0 for on and tile 1 for off.
     */
    private void createUserButtons() {
    	
    	TiledSprite pauseButton = new TiledSprite(700, 440, resourcesManager.pause_region, vbom)
		{
    		
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// Ignored after game over so the overlay cannot be unpaused into a finished match.
				if (pSceneTouchEvent.isActionDown() && !gameover) {
					if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						gamePaused=true;
						pauseText.setVisible(true);
						pauseText.setPosition(0, 200);
						pauseText.registerEntityModifier(new SequenceEntityModifier(
		    					new MoveXModifier(0.3f, pauseText.getX(), 400f-pauseText.getWidth()/2)));
					}
					else {
						this.setCurrentTileIndex(0);
						pauseText.registerEntityModifier(new SequenceEntityModifier(
		    					new MoveXModifier(0.3f, 400f-pauseText.getWidth()/2, 1000)));
						pauseText.setPosition(0, 200);
						gamePaused=false;
					}

				}
				
				return true;
			}
        	
        };
        registerTouchArea(pauseButton);
        this.attachChild(pauseButton);
        
        TiledSprite audioButton = new TiledSprite(760, 440, resourcesManager.audio_region, vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// Muting stops each playing effect, pauses the music and stores both states;
				// unmuting turns both back on and resumes the music at volume 0.2.
				if (pSceneTouchEvent.isActionDown() && !gameover) {
					if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						resourcesManager.setSfxState(false);
						
						// Spegnimento di tutti i rumori
						if (resourcesManager.gameoverSound.isPlaying()) {
							resourcesManager.gameoverSound.stop();
						}
						if (resourcesManager.swhoshSound.isPlaying()) {
							resourcesManager.swhoshSound.stop();
						}
						if (resourcesManager.hepSound.isPlaying()) {
							resourcesManager.hepSound.stop();
						}
						if (resourcesManager.patSound.isPlaying()) {
							resourcesManager.patSound.stop();
						}
						for (int i = 0; i < resourcesManager.peopleSounds.length; i++) {
							if (resourcesManager.peopleSounds[i].isPlaying()) {
								resourcesManager.peopleSounds[i].stop();
							}
						}
						for (int i = 0; i < resourcesManager.shotSounds.length; i++) {
							if (resourcesManager.shotSounds[i].isPlaying()) {
								resourcesManager.shotSounds[i].stop();
							}
						}
						sfxEnabled=resourcesManager.getSfxState();
						// Spegni la musica
						resourcesManager.musicSound.pause();
						resourcesManager.setMusicState(false);
					}
					else {
						this.setCurrentTileIndex(0);
						resourcesManager.setSfxState(true);
						sfxEnabled=resourcesManager.getSfxState();
						resourcesManager.setMusicState(true);
						if (resourcesManager.getMusicState()) {
							resourcesManager.musicSound.resume();
							resourcesManager.musicSound.setVolume(0.2f);
						}
					}
				}
				return true;
			}
        };
        // The initial tile follows the stored sound setting.
        if (resourcesManager.getSfxState()) {
			audioButton.setCurrentTileIndex(0);
		}
        else {
			audioButton.setCurrentTileIndex(1);
		}
        registerTouchArea(audioButton);
        this.attachChild(audioButton);
	}
    
    private void createBackground()
    {
        Sprite bg = new Sprite(400, 240, resourcesManager.gameBgTexture, vbom);
        attachChild(bg);
    }
      
    /**
     * Updates the HUD text together with the score so they cannot diverge.
     */
    private void addToPlayerScore(int i)
    {
        playerScore += i;
        playerScoreText.setText("Player : " + playerScore);
    }
    
    private void addToCpuScore(int i)
    {
    	cpuScore += i;
    	cpuScoreText.setText("Cpu : " + cpuScore);
    }
    
    private void createPhysics()
    {
    	
        // Steps at a fixed 60 Hz with gravity -17 on y; the last argument disallows body sleeping.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false);
        physicsWorld.setContactListener(contactListener());
       
        registerUpdateHandler(physicsWorld);
    }
       
    /**
     * Matches bodies by user data: a platform2 body touched by a player turns dynamic after 0.2 s,
     * a platform3 body at once; both bodies need non-null user data.
     */
    private ContactListener contactListener()
    {
        return new ContactListener()
        {
            public void beginContact(Contact contact)
            {
                final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();
               
                if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null)
				{
					if (x2.getBody().getUserData().equals("player"))
					{
						
					}
					
					if (x1.getBody().getUserData().equals("platform2") && x2.getBody().getUserData().equals("player"))
					{
						
						engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
                        {
                            public void onTimePassed(final TimerHandler pTimerHandler) 
                            {   
                                // Resetting and unregistering makes this a one-shot timer.
                                pTimerHandler.reset();
                                engine.unregisterUpdateHandler(pTimerHandler);
                                x1.getBody().setType( BodyDef.BodyType.DynamicBody );
                            }
                    }));
					}
					
					if (x1.getBody().getUserData().equals("platform3") && x2.getBody().getUserData().equals("player"))
					{
						x1.getBody().setType( BodyDef.BodyType.DynamicBody );
					}
				}
            }

            public void endContact(Contact contact)
            {
            	final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();
                
                if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null)
				{
					if (x2.getBody().getUserData().equals("player"))
					{
						
					}
				}
            }

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
				
			}
        };
    }

	/**
	 * Logs which half of the screen the hold started in; it does not move the player.
	 */
	@Override
	public void onHoldStarted(HoldDetector pHoldDetector, int pPointerID,
			float pHoldX, float pHoldY) {
		
		Log.v("Motion", "Hold correctly detected in X : " + pHoldX + " and Y : "
				+ pHoldY);
		
		if (pHoldX<400) {
			Log.v("Motion", "Corro verso sinistra");
			
			
		}
		else {
			Log.v("Motion", "Corro verso destra");
		}
		
	}

	@Override
	public void onHold(HoldDetector pHoldDetector, long pHoldTimeMilliseconds,
			int pPointerID, float pHoldX, float pHoldY) {
		
		Log.v("Motion", "Hold correctly detected in X : " + pHoldX + " and Y : "
				+ pHoldY);
	}

	@Override
	public void onHoldFinished(HoldDetector pHoldDetector,
			long pHoldTimeMilliseconds, int pPointerID, float pHoldX,
			float pHoldY) {
		
		
	}
	

	/**
	 * Slides in an overlay, panel, message, replay and share buttons over 1 second each, then
	 * freezes the match through gameover and gamePaused.
	 */
	public void createGameOverScene(String message) {
		
		resourcesManager.loadGameoverResources();
		resourcesManager.loadGameoverTextures();
		
		cpuScoreText.setVisible(false);
		playerScoreText.setVisible(false);
		
		// Full-screen rectangle dropping from y -600 to the screen centre at y 240.
		Rectangle r= new Rectangle(400, -600, 800, 480, vbom);
		r.setColor(Color.parseColor("#EE000000"));
		this.attachChild(r);
		r.registerEntityModifier(new MoveYModifier(1, -600, 240));
		
		Sprite gameoverrectangle = new Sprite(400, 600, resourcesManager.gameover_rectangle_region, vbom);
		this.attachChild(gameoverrectangle);
		gameoverrectangle.registerEntityModifier(new MoveYModifier(1, 600,240));
		
		gameoverText = new Text(-200, 320, resourcesManager.buttonsFont, "abcdefghiklmnopqrstuvwxyzABCDEFGHILMNOPQRSTUVZ", new TextOptions(HorizontalAlign.CENTER), vbom);
		gameoverText.setAnchorCenter(0, 0);
		gameoverText.setText(message);
		this.attachChild(gameoverText);
		gameoverText.registerEntityModifier(new MoveXModifier(1, -200, 400f-gameoverText.getWidth()/2));
		
		Sprite replaybutton = new Sprite(-800, 240, resourcesManager.gameover_replay_region, vbom)
		{	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				// Disposes this scene first so music and camera state are reset before a new game
				// scene is loaded.
				if (pSceneTouchEvent.isActionDown()) {
					
					GameScene.this.disposeScene();
					SceneManager.getInstance().loadGameScene(resourcesManager.engine);
					
				}
				
				return true;
			}
        	
        };
        this.attachChild(replaybutton);
        this.registerTouchArea(replaybutton);
        replaybutton.registerEntityModifier(new MoveXModifier(1, -800, 400));
        
        Sprite facebooksharingbutton = new Sprite(800, 140, resourcesManager.gameover_facebook_region, vbom)
		{	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.isActionDown()) {
					resourcesManager.activity.loadFacebookDialog();
					Log.v("KeyHash", "Facebook sharing");
					
					
				}
				
				return true;
			}
        	
        };
        this.attachChild(facebooksharingbutton);
        this.registerTouchArea(facebooksharingbutton);
        facebooksharingbutton.registerEntityModifier(new MoveXModifier(1, 800, 400));
        
        // gamePaused stops the timer callback, and gameover locks the pause and audio buttons.
        gameover=true;
        gamePaused=true;

	}


}
