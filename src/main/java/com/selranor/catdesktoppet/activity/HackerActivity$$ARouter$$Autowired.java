/*
 * When ARouter injects a HackerActivity, reads the "color" int extra from its Intent into the
 * color field, falling back to the field's current value, 0, when the extra is missing.
 */
package com.selranor.catdesktoppet.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HackerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HackerActivity substitute = (HackerActivity)target;
    substitute.color = substitute.getIntent().getIntExtra("color", substitute.color);
  }
}
