package com.valnovan.core;

import com.badlogic.gdx.Gdx;
import com.valnovan.assets.Assets;
import com.valnovan.board.Board;
import com.valnovan.screens.GameScreen;
import com.valnovan.screens.LevelSelectScreen;

public final class LevelLoader
{
	public static void loadLevel( Board board )
	{

		// Any other index leaves the previously loaded pack text in place.
		if ( LevelSelectScreen.difficulty == 0 ) Assets.packXml = Gdx.files.internal( "data1/pack01.xml" ).readString();
		else if ( LevelSelectScreen.difficulty == 1 ) Assets.packXml = Gdx.files.internal( "data1/pack02.xml" ).readString();
		else if ( LevelSelectScreen.difficulty == 2 ) Assets.packXml = Gdx.files.internal( "data1/pack03.xml" ).readString();
		Assets.configElement = Assets.xmlReader.parse( Assets.packXml );

		// The pack is picked by the select screen, the level inside it by the board's own index.
		Assets.settingsElement = Assets.configElement.getChild( board.levelIndex );
		// Only '1' to '3' set the tap limit; anything else keeps the board's current value.
		char touch = Assets.settingsElement.getAttribute( "touch" ).charAt( 0 );
		if ( touch == '1' ) board.tapLimit = 1;
		if ( touch == '2' ) board.tapLimit = 2;
		if ( touch == '3' ) board.tapLimit = 3;
		Assets.settingsElement = Assets.settingsElement.getChild( 0 );
		String input = Assets.settingsElement.getText();
		// every other character holds a cell digit; '0' marks an empty cell (-1)
		int[] bubbleHolder = new int[30];
		int h = 0;
		// Reads characters 0, 2, ... 58, so the text needs at least 59 characters.
		for ( int i = 0; i < 30; i++ )
		{
			bubbleHolder[h] = ( (int)input.charAt( i * 2 ) - '1' );

			h++;
		}
		h = 0;
		int balloonNum = 0;
		// Fills 6 rows of 5 cells in row-major order from the 30 values.
		for ( int i = 0; i < 6; i++ )
		{
			for ( int j = 0; j < 5; j++ )
			{
				board.cells[i][j].state = bubbleHolder[h];

				if ( board.cells[i][j].state == -1 ) board.cells[i][j].filled = 1;
				else
				{
					board.cells[i][j].filled = 0;
					balloonNum++;
				}
				h++;
			}
		}
		// Every balloon is left to pop, and each allows one move.
		board.balloonsLeft = balloonNum;

		GameScreen.moveLimit = balloonNum;

	}
}
