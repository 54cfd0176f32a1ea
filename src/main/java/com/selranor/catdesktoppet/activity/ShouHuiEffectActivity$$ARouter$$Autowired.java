/*
 * Copies the launch extras photoPath, colorType, width and height from the activity's Intent into
 * its fields. For the three ints the field's current value is the default, so a missing extra
 * leaves it unchanged, while a missing photoPath becomes null.
 */
package com.selranor.catdesktoppet.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShouHuiEffectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShouHuiEffectActivity substitute = (ShouHuiEffectActivity)target;
    substitute.photoPath = substitute.getIntent().getStringExtra("photoPath");
    substitute.colorType = substitute.getIntent().getIntExtra("colorType", substitute.colorType);
    substitute.width = substitute.getIntent().getIntExtra("width", substitute.width);
    substitute.height = substitute.getIntent().getIntExtra("height", substitute.height);
  }
}
