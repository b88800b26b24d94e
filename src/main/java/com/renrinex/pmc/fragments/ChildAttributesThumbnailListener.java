/*
 * When image compression finishes, this shows a thumbnail of the compressed file in the fragment's
 * image view.
 */
package com.renrinex.pmc.fragments;

import com.renrinex.pmc.utils.CompressListener;
import com.renrinex.pmc.utils.UtilDeclarations;

import java.io.File;

 class ChildAttributesThumbnailListener implements CompressListener {
        /**
         * Must be assigned before compression completes, because the callback reads its context
         * and imageView.
         */
        ChildAttributesFragment childAttributesFragment;
        @Override
        public void onComprssCompleteListener(String imagePath) {
            File imageFile = new File(imagePath);
            UtilDeclarations.loadDiskThumbnail(childAttributesFragment.context, childAttributesFragment.imageView, imageFile);
        }
    }
