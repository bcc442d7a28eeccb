package account;

/**
 * 計數器。
 */
public final class Counter {
  
  /**
   * 計數器次數。
   */
  public int count;
  
  /**
   * 設定計數器次數。
   * 
   * @param count 計數器次數
   */
  public final synchronized void setCount(int count) {
    this.count = count;
  }
}
