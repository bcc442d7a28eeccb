package beacon;

import monitoring.ScanListener;

/** 註冊與移除 {@link ScanListener} 的接口。 */
public interface ScanListenerRegistry {
  void addListener(ScanListener listener);

  void removeListener(ScanListener listener);
}
