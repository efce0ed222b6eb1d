/*
 * Plays one audio stream loaded from a URL on a background thread, copying it chunk by chunk into
 * a SourceDataLine. The outer object holds the stream and its format. The inner Player runs the
 * copy loop and uses its stoped flag to report whether playback is idle; play checks that flag so
 * only one playback runs at a time. A null or unreadable URL leaves the stream null, and playback
 * then ends at once with an error message.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

import org.apache.log4j.Logger;

public class Audio {
	Logger logger=AskeyLogger.getLogger(getClass().getName());
    /**
     * Requested line buffer size in bytes; the line may grant a different size, which run reads
     * back.
     */
    final int bufSize = 16384; 
    Player player = new Player();
    AudioFormat format = null;
    AudioInputStream audioInputStream = null;

   public Audio()
   {}
   
    		
    public Audio(URL url){
        createAudioInputStream(url);
    }

    public void createAudioInputStream(URL url) {
        if (url != null) {
            try {
                audioInputStream = AudioSystem.getAudioInputStream(url);
                format = audioInputStream.getFormat();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.err.println("Audio file required.");
        }
    }

    public synchronized void play() {
    	// This check and start both run under the monitor, and start clears stoped before
    	// launching the thread, so two quick calls cannot start two players.
    	if(player.isStoped())
    	{
    		player.start();
    	
    		 logger.debug("Playing...");
    	}
    }


    public class Player implements Runnable{

        SourceDataLine line;
        Thread thread;

        volatile boolean stoped =true;
        boolean  isStoped()
        {
        	
        	return stoped;
        }
        public void start() {
        	thread = new Thread(this);
        	thread.setName("Player");
        	stoped=false;
        	thread.start();
        }

        public void stop() {
        	
            try {
            	// Only clears the thread reference; the copy loop sees it before reading the next
            	// chunk and exits without draining.
            	thread=null;
            }
            catch(Exception e)
            {
				e.printStackTrace();
            }
        }

        private void showError(String message) {
            if(message != null)
                System.err.println(message);
            // Clearing thread ends the copy loop; the final call with null does only this.
            if(thread != null)
            	thread = null;
        }

        /**
         * stoped is cleared first, so every exit path must set it back. The early returns here
         * set it back too, so a later play() is not blocked.
         */
        public void run() {
        	 stoped=false;
            if(audioInputStream == null) {
                showError("No loaded audio to play back");
                stoped=true;
                return;
            }
            
            AudioInputStream playbackInputStream =
                AudioSystem.getAudioInputStream(format, audioInputStream);
			if (playbackInputStream == null) 
			{
                showError("Unable to convert stream of format " + audioInputStream +
                          " to format " + format);
                stoped=true;
                return;
			}
			
			 DataLine.Info info = new DataLine.Info(SourceDataLine.class,     format); 

			 if (!AudioSystem.isLineSupported(info)) {
                showError("Line matching " + info +" not supported.");
                stoped=true;
                return;
			 }

			       
			        try {
			            line = (SourceDataLine) AudioSystem.getLine(info);
			            line.open(format, bufSize);
			        } catch(LineUnavailableException ex) { 
			            showError("Unable to open the line: " + ex);
			            stoped=true;
			            return;
			        }
			        
			        // Continuously read the next chunk of data from the
			        // InputStream into the buffer, and write that buffer to
			        // the line, where it will later be played back.
			        
			        int bytesPerFrame = format.getFrameSize();
			        // Read an eighth of the line buffer per chunk.
			        
			        int numBytes = line.getBufferSize() / 8 * bytesPerFrame;
			        // Division happens before multiplication: a 16384-byte buffer with 4-byte
			        // frames gives 16384 / 8 * 4 = 8192 bytes per chunk.
			        byte[] audioBytes = new byte[numBytes];
			        line.start();
			        try {
			            int numBytesRead = 0;
			            int numBytesWritten = 0;
			
			            // Try to read numBytes bytes from the file.
			            while (thread != null){
			                if ((numBytesRead =playbackInputStream.read(audioBytes)) == -1)
			                    break;
			                // Write the bytes to the line
			        		int total = numBytesRead;
			        	    // One write may accept fewer bytes than offered, so it repeats until
			        	    // the chunk's remaining count reaches zero.
			        	    while(total > 0)
			        	    {
			        	     numBytesWritten=line.write(audioBytes,0,total);	
			        	     total-=numBytesWritten;
			        	    }
			            }	
			        } catch (Exception e) {
			            showError("Error during playback: " + e);
			        }
			        
			        // Queued audio is drained only after a normal end of stream; after stop or an
			        // error, thread is null and the line is stopped without waiting.
			        if (thread != null)
			            line.drain();
			        // All done playing; clean up and exit.
			        line.stop();
			        line.close();
			        line = null;
			        showError(null);
			        // Set last, after the line is closed, so play cannot start a new thread while
			        // this one still holds the line.
			        stoped=true;

        } 
			
    }
}
