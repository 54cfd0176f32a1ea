/*
 * Fills LedEffectActivity's content and colorType from its launching Intent. content becomes null
 * when its extra is missing. colorType falls back to the value the field already held, which is 0
 * unless it was set before injection.
 */
package com.selranor.catdesktoppet.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LedEffectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LedEffectActivity substitute = (LedEffectActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.colorType = substitute.getIntent().getIntExtra("colorType", substitute.colorType);
  }
}
