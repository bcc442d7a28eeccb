/*
 * Parses one ad product record: the inherited constructor is given the order ID, and afterwards
 * fields are read from the inherited json object through getString.
 */
package account;

import info.DeviceInfo;

/**
 * 用來分析廣告商品內容的物件。
 */
public final class ProductInfo extends DeviceInfo {
  
  /**
   * 廣告版位數。
   */
  public String numOfAdUnits;
  
  /**
   * 是否有廣告版位數欄位。
   */
  public boolean hasAdUnits;
  
  /**
   * 商品類型
   */
  public String productType;
  
  public ProductInfo(String orderId){
    super(orderId);

    /* 解析 JSON */
    if(json.has("type")){
      @SuppressWarnings("unused")
      String planName = getString("type");
    }
    
    // Reset before the check so hasAdUnits is true only when the numOfAdUnits key exists;
    // numOfAdUnits stays null otherwise.
    hasAdUnits = false;
    if(json.has("numOfAdUnits")){
      numOfAdUnits = getString("numOfAdUnits");
      hasAdUnits = true;
    }
    
    if(json.has("firstCampaignCredits")){
      @SuppressWarnings("unused")
      String firstCampaignCredits = getString("firstCampaignCredits");
    }
    
    if(json.has("totalNumberCredits")){
      @SuppressWarnings("unused")
      String totalNumberCredits = getString("totalNumberCredits");
    }

    // productType stays null when the key is absent.
    if(json.has("productType")){
      productType = getString("productType");
    }
  }
}
