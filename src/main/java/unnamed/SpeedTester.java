package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs four download workers at once and reports throughput in kilobits per second. isFinished
 * turns true when run ends, even when the test fails.
 */
public class SpeedTester extends Thread
{
   /**
    * Shared by every instance and every worker. run resets it to 0 before the workers are
    * dispatched.
    */
   static int downloadedBytes = 0;
   private long startTime;
  
   public String url = "";
   private double duration = 0;
  
   private volatile boolean finished = false;
   private double elapsedSeconds = 0;
   private double averageSpeed = 0;
  
   public SpeedTester(String url)
   {
      this.url = url;
   }
  
   /**
    * Rounds half up to the given number of decimals and rejects negative digits. NaN or infinite
    * values, which BigDecimal refuses, come back as 0.0.
    */
   private double roundTo(double value, int digits)
   {
      if (digits < 0)
         throw  new  IllegalArgumentException();
      double res = 0.0;
      BigDecimal bd = null;
      try
      {      
         bd = new BigDecimal(value);
      }catch(Exception e)
      {
         return res;
      }
      res =  bd.setScale(digits, RoundingMode.HALF_UP).doubleValue();
      return res;
   }      
   
   public boolean isFinished()
   {
      return finished;
   }
  
   public double getCurrentSpeed()
   {
      double downloadSpeed = 0.0;
      BigDecimal bd = null;
      try
      {
        bd = new BigDecimal(downloadedBytes);       
      }
      catch(Exception e)
      {
         return downloadSpeed;
      }
      if (downloadedBytes >= 0)
      {      
         // Right after start the elapsed time can be 0. The quotient is then NaN or infinite, and
         // roundTo turns it into 0.0.
         elapsedSeconds = (System.currentTimeMillis() - startTime)/1000.0;    
         // Bytes to kilobits per second: 125000 bytes over 2 s gives 125000/1000*8/2 = 500.0.
         downloadSpeed =  ((downloadedBytes/1000.0 * 8) / elapsedSeconds);
         downloadSpeed = roundTo(downloadSpeed, 2);    
      }   
      return downloadSpeed;
   }
  
   public double getAverageSpeed()
   {
      return roundTo(averageSpeed, 2);
   }
  
   @ Override public void run()
   {  
      try 
      {
         URL url = new URL(this.url);
         downloadedBytes = 0;
      
         startTime = System.currentTimeMillis();
         // create executor
         ExecutorService executor = Executors.newFixedThreadPool(4);
      
         // dispatch workers
         for (int i = 0; i < 4; i++) 
         {
            executor.execute(new DownloadWorker(url));
         }
      
         executor.shutdown();
         
         // Polls every 100 ms until all four workers are done. An interrupt does not end the wait.
         while (!executor.isTerminated())
         {      
            try 
            {              
               Thread.sleep(100);
            } catch (InterruptedException e)
            {              
            }
         }
          
         //calculate duration of test
         duration = (System.currentTimeMillis() - startTime)/1000.0; 
         //calculate average speed
         averageSpeed =  ((downloadedBytes/1000.0 * 8) / duration);
         
      } catch (Exception e) 
      {
         e.printStackTrace();
      }
     
      // This is set after the catch, so a malformed URL also ends with finished true and
      // averageSpeed still 0.
      finished = true;
   }
}
