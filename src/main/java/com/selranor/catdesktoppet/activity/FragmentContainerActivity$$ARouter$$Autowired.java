/*
 * Copies the "type" int extra from the launching Intent into FragmentContainerActivity.type when
 * ARouter injects the activity; a missing extra leaves the field's current value, so type keeps
 * its initializer of 0.
 */
package com.selranor.catdesktoppet.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentContainerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragmentContainerActivity substitute = (FragmentContainerActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
