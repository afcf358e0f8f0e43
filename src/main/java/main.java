/* 
Uses the main, Frame and Paint class to generate the application, function as the starting genereator as well as the frame for the application.
*/

public class main{
	/**
	 * Entry point: builds the Frame and calls its Start method.
	 */
	public static void main(String[] args){
		
		Frame frame = new Frame();
		
		frame.Start();
	}
}
